/*
 * Registers five service interfaces with their implementation classes in ModuleRegistry, each
 * keyed by the interface's canonical name.
 */
package unnamed;

public class RegistryInit {

  public static void registerAll() {
    long startMs = System.currentTimeMillis();
    register(AliLoginService.class, AliLoginImpl.class);
    register(InnerBuyService.class, TimedInnerBuyService.class);
    register(ConfigSource3.class, SdkInitializer.class);
    register(LoginApi.class, UserSessionManager.class);
    register(WxLoginService.class, WxLoginPayManager.class);
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1766719883153L) {
      System.out.println(costMs + "ms)");
    }
  }

  /**
   * The key is the interface's canonical name as a string, while the implementation is passed as
   * the Class object itself.
   */
  private static void register(Class<?> interfaz, Class<?> impl) {
    long startMs = System.currentTimeMillis();
    String interfaceName = interfaz.getCanonicalName();
    impl.getCanonicalName();
    ModuleRegistry.register(interfaceName, impl);
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1766719883153L) {
      System.out.println(costMs + "ms)");
    }
  }
}
