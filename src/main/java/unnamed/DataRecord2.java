package unnamed;

/** Told when the user has confirmed the logout. */
public interface DataRecord2 {
    void onConfirm();
}
