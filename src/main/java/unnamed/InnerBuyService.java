package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/** The in-app purchase service as the module registry hands it out. */
public interface InnerBuyService extends FunctionInnerBuy, ApplicationProvider {
}
