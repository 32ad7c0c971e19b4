package unnamed;

import android.app.Application;

import com.ju.lang.ad.TorreRixAdSdk;
import com.ju.lang.ad.data.TorreRixAdSdkParams;
import com.torrerix.component.ComponentApi;

/**
 * 应用入口：启动时初始化各模块
 */
public class MultiViewUtilApplication extends Application {

    /**
     * 字符串解码（交给 StringCipher）
     */
    public static String decode(String text) {
        return StringCipher.decrypt(text);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // services: the app context for the services, then every registered service is created
        AppContextHolder.init(this, true);
        SdkCore.startSdk(this, AdConfig5.builder().build());
        ModuleRegistry.register(AppConfig3.class.getCanonicalName(), AppConfig3Impl.class);
        ModuleRegistry.register(SyncService.class.getCanonicalName(), SyncServiceImpl.class);
        ModuleRegistry.register(NetworkInfo2.class.getCanonicalName(), NetworkInfo2Impl.class);
        RegistryInit.registerAll();
        ModuleRegistry.initAll(this);
        ComponentApi.INSTANCE.init(new ComponentApi.ParamsBuilder());
        // the ad SDK facade: pre-start, then the full start, with the app's package name
        TorreRixAdSdkParams.Builder b = new TorreRixAdSdkParams.Builder();
        b.setAppPackageName(getPackageName());
        TorreRixAdSdkParams p = b.build();
        TorreRixAdSdk.Companion.getInstance().preInit(this, p);
        TorreRixAdSdk.Companion.getInstance().init(this, p);
    }
}
