package unnamed;

/** Told when the phone is shaken while an ad is on screen: how far each axis moved. */
public interface AdController {
    void onShake(int x, int y, int z);
}
