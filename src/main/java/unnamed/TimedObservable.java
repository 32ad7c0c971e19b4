package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Observable that mirrors every registered observer in its own list so that getObservers can
 * return them. Adding, removing and clearing update the superclass first and then the list. Four
 * of the five methods time themselves and print the elapsed milliseconds only above a fixed
 * threshold constant; deleteObserver is not timed.
 */
public class TimedObservable extends Observable {

    /**
     * Mirror of the superclass's registrations, kept in insertion order.
     */
    private final List<Observer> observers = new ArrayList<>();

    public List<Observer> getObservers() {
        final long start = System.currentTimeMillis();
        try {
            // Returns the field itself, not a copy, so callers see later additions and removals.
            return observers;
        } finally {
            final long duration = (System.currentTimeMillis() - start);
            if (duration > 1766719888858L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    @Override
    public synchronized void addObserver(final Observer observer) {
        final long start = System.currentTimeMillis();
        try {
            super.addObserver(observer);
            // Runs after super.addObserver; skipping duplicates keeps the list matching the
            // superclass, which also ignores an observer that is already registered.
            if (observer == null || observers.contains(observer)) {
                return;
            }

            observers.add(observer);
        } finally {
            final long duration = (System.currentTimeMillis() - start);
            if (duration > 1766719888858L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    @Override
    public synchronized void deleteObserver(final Observer observer) {
        super.deleteObserver(observer);
        observers.remove(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        final long start = System.currentTimeMillis();
        try {
            super.deleteObservers();
            observers.clear();
        } finally {
            final long duration = (System.currentTimeMillis() - start);
            if (duration > 1766719888858L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    @Override
    public void notifyObservers(final Object arg) {
        final long start = System.currentTimeMillis();
        try {
            // Marking the state as changed first makes every call notify, because the base class
            // notifies only when the flag is set and clears it afterward.
            this.setChanged();
            super.notifyObservers(arg);
        } finally {
            final long duration = (System.currentTimeMillis() - start);
            if (duration > 1766719888858L) {
                System.out.println(duration + "ms)");
            }
        }
    }
}
