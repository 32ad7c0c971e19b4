/*
 * Toggles for whether a button's alpha changes when it is disabled or pressed.
 */
package unnamed;

public interface ButtonAlphaSettings {

    public void setChangeAlphaWhenDisable(boolean enabled);

    public void setChangeAlphaWhenPress(boolean enabled);
}
