package unnamed;

/** An extra reward the SDK confirms during a reward video. */
public class AdExtraReward {
}
