package unnamed;

public class EmptyLifecycleListener implements LifecycleCallback {

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
