/*
 * Value holder for a slot's title, label, listener, view container, enabled flag, url and weight,
 * with value-based equals, hashCode and toString. equals and hashCode read all seven fields
 * through the getters, so both cover the same values, and a subclass that overrides a getter
 * changes them too. canEqual lets a subclass decline equality with plain SlotInfo objects, which
 * keeps equals symmetric. Every method also times itself with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they exceed a fixed constant. That printing never changes
 * what a method returns or stores.
 */
package unnamed;

import android.view.ViewGroup;

public class SlotInfo {
    private String title;
    private String label;
    /**
     * Typed as AdShowListener; it takes part in equals and hashCode through the listener's own
     * equals and hashCode.
     */
    private AdShowListener settings;
    private ViewGroup container;
    private boolean enabled;
    private String url;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN while 0.0 and -0.0 count as
     * different.
     */
    private double weight;

    /**
     * True for any SlotInfo, subclasses included. equals calls this on the other object, so a
     * subclass can override it to refuse equality.
     */
    public boolean canEqual(Object obj) {
        long startMillis = System.currentTimeMillis();
        boolean isSlotInfo = obj instanceof SlotInfo;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return isSlotInfo;
    }

    /**
     * Every setter changes a value used by equals and hashCode, so an instance must not be changed
     * while it is a HashMap key or HashSet member, or lookups will miss it.
     */
    public void setSettings(AdShowListener settings) {
        long startMillis = System.currentTimeMillis();
        this.settings = settings;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }

    public String getUrl() {
        long startMillis = System.currentTimeMillis();
        String url = this.url;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return url;
    }

    public void setUrl(String url) {
        long startMillis = System.currentTimeMillis();
        this.url = url;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }

    public void setTitle(String title) {
        long startMillis = System.currentTimeMillis();
        this.title = title;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public boolean equals(Object obj) {
        long startMillis = System.currentTimeMillis();
        // The same reference is equal without reading any field.
        if (obj == this) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889007L) {
                System.out.println(elapsedMillis + "");
            }
            return true;
        } else if (!(obj instanceof SlotInfo)) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1766719889007L) {
                System.out.println(elapsedMillis + "");
            }
            return false;
        } else {
            SlotInfo other = (SlotInfo) obj;
            // Asks the other side. If a subclass's canEqual rejects plain SlotInfo objects, then
            // a.equals(b) and b.equals(a) both give false.
            if (!other.canEqual(this)) {
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1766719889007L) {
                    System.out.println(elapsedMillis + "");
                }
                return false;
            } else if (isEnabled() != other.isEnabled()) {
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1766719889007L) {
                    System.out.println(elapsedMillis + "");
                }
                return false;
            } else if (Double.compare(getWeight(), other.getWeight()) != 0) {
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1766719889007L) {
                    System.out.println(elapsedMillis + "");
                }
                return false;
            } else {
                String thisTitle = getTitle();
                String otherTitle = other.getTitle();
                // A null title matches only a null title; otherwise String.equals decides. The
                // same null-safe pattern follows for label, settings, container and url.
                if (thisTitle == null) {
                    if (otherTitle != null) {
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1766719889007L) {
                            System.out.println(elapsedMillis + "");
                        }
                        return false;
                    }
                } else if (!thisTitle.equals(otherTitle)) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1766719889007L) {
                        System.out.println(elapsedMillis + "");
                    }
                    return false;
                }
                String thisLabel = getLabel();
                String otherLabel = other.getLabel();
                if (thisLabel == null) {
                    if (otherLabel != null) {
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1766719889007L) {
                            System.out.println(elapsedMillis + "");
                        }
                        return false;
                    }
                } else if (!thisLabel.equals(otherLabel)) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1766719889007L) {
                        System.out.println(elapsedMillis + "");
                    }
                    return false;
                }
                // Listeners are compared with their own equals, so a listener that does not
                // override it matches only itself.
                AdShowListener thisSettings = getSettings();
                AdShowListener otherSettings = other.getSettings();
                if (thisSettings == null) {
                    if (otherSettings != null) {
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1766719889007L) {
                            System.out.println(elapsedMillis + "");
                        }
                        return false;
                    }
                } else if (!thisSettings.equals(otherSettings)) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1766719889007L) {
                        System.out.println(elapsedMillis + "");
                    }
                    return false;
                }
                ViewGroup thisContainer = getContainer();
                ViewGroup otherContainer = other.getContainer();
                if (thisContainer == null) {
                    if (otherContainer != null) {
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1766719889007L) {
                            System.out.println(elapsedMillis + "");
                        }
                        return false;
                    }
                } else if (!thisContainer.equals(otherContainer)) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1766719889007L) {
                        System.out.println(elapsedMillis + "");
                    }
                    return false;
                }
                String thisUrl = getUrl();
                String otherUrl = other.getUrl();
                if (thisUrl == null) {
                    if (otherUrl != null) {
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1766719889007L) {
                            System.out.println(elapsedMillis + "");
                        }
                        return false;
                    }
                } else if (!thisUrl.equals(otherUrl)) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1766719889007L) {
                        System.out.println(elapsedMillis + "");
                    }
                    return false;
                }
                // Reached only when all seven values matched.
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1766719889007L) {
                    System.out.println(elapsedMillis + "");
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long startMillis = System.currentTimeMillis();
        // Starts from 59 plus 79 when enabled or 97 when disabled, then multiplies by 59; for
        // example, enabled gives 138 * 59 = 8142.
        int hashWithEnabled = (59 + (isEnabled() ? 79 : 97)) * 59;
        long weightBits = Double.doubleToLongBits(getWeight());
        // Folds the 64-bit pattern into 32 bits by XOR of its halves, as Double.hashCode does;
        // weight 0.0 adds 0, leaving 8142. Weights equal under Double.compare have identical bits,
        // so equal objects get the same hash.
        int hashWithWeight = hashWithEnabled + ((int) (weightBits ^ (weightBits >>> 32)));
        String title = getTitle();
        // Value used when url is null; it is overwritten below only for a non-null url.
        int urlHash = 43;
        // Each later field multiplies the running hash by 59 and adds its own hash, or 43 for
        // null. Continuing the example, a null title gives 8142 * 59 + 43 = 480421. Later steps
        // wrap on int overflow, as Java int arithmetic does.
        int hashWithTitle = (hashWithWeight * 59) + (title == null ? 43 : title.hashCode());
        String label = getLabel();
        int hashWithLabel = (hashWithTitle * 59) + (label == null ? 43 : label.hashCode());
        AdShowListener settings = getSettings();
        int hashWithSettings = (hashWithLabel * 59) + (settings == null ? 43 : settings.hashCode());
        ViewGroup container = getContainer();
        int hashWithContainer = (hashWithSettings * 59) + (container == null ? 43 : container.hashCode());
        String url = getUrl();
        int hashBeforeUrl = hashWithContainer * 59;
        if (url != null) {
            urlHash = url.hashCode();
        }
        // Same step as for the other fields, split so that the url's hash, or 43, is added last.
        int result = hashBeforeUrl + urlHash;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return result;
    }

    /**
     * Any double is accepted, NaN included; equals then treats two NaN weights as equal.
     */
    public void setWeight(double weight) {
        long startMillis = System.currentTimeMillis();
        this.weight = weight;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }

    public void setEnabled(boolean enabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        // Joins the fields in the order title, label, settings, container, enabled, url, weight,
        // between separator strings from StringCipher.encrypt. Null fields appear as null through
        // string concatenation, and settings and container use their own toString.
        String text = StringCipher.encrypt("") + getTitle() + StringCipher.encrypt("") + getLabel() + StringCipher.encrypt("") + getSettings() + StringCipher.encrypt("") + getContainer() + StringCipher.encrypt("") + isEnabled() + StringCipher.encrypt("") + getUrl() + StringCipher.encrypt("") + getWeight() + StringCipher.encrypt("");
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return text;
    }

    public void setLabel(String label) {
        long startMillis = System.currentTimeMillis();
        this.label = label;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }

    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String label = this.label;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return label;
    }

    public double getWeight() {
        long startMillis = System.currentTimeMillis();
        double weight = this.weight;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return weight;
    }

    public ViewGroup getContainer() {
        long startMillis = System.currentTimeMillis();
        ViewGroup container = this.container;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return container;
    }

    public AdShowListener getSettings() {
        long startMillis = System.currentTimeMillis();
        AdShowListener settings = this.settings;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return settings;
    }

    public String getTitle() {
        long startMillis = System.currentTimeMillis();
        String title = this.title;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return title;
    }

    public boolean isEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
        return enabled;
    }

    public void setContainer(ViewGroup container) {
        long startMillis = System.currentTimeMillis();
        this.container = container;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1766719889007L) {
            System.out.println(elapsedMillis + "");
        }
    }
}
