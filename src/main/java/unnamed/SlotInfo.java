package unnamed;

import android.view.ViewGroup;

public class SlotInfo {
    private String title;
    private String label;
    private AdShowListener settings;
    private ViewGroup container;
    private boolean enabled;
    private String url;
    private double weight;

    public boolean canEqual(Object obj) {
        long j = System.currentTimeMillis();
        boolean z = obj instanceof SlotInfo;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return z;
    }

    public void setSettings(AdShowListener adShowListener) {
        long j = System.currentTimeMillis();
        this.settings = adShowListener;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }

    public String getUrl() {
        long j = System.currentTimeMillis();
        String str = this.url;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return str;
    }

    public void setUrl(String str) {
        long j = System.currentTimeMillis();
        this.url = str;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }

    public void setTitle(String str) {
        long j = System.currentTimeMillis();
        this.title = str;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean equals(Object obj) {
        long j = System.currentTimeMillis();
        if (obj == this) {
            long l = System.currentTimeMillis() - j;
            if (l > 1766719889007L) {
                System.out.println(l + "");
            }
            return true;
        } else if (!(obj instanceof SlotInfo)) {
            long l = System.currentTimeMillis() - j;
            if (l > 1766719889007L) {
                System.out.println(l + "");
            }
            return false;
        } else {
            SlotInfo slotInfo = (SlotInfo) obj;
            if (!slotInfo.canEqual(this)) {
                long l = System.currentTimeMillis() - j;
                if (l > 1766719889007L) {
                    System.out.println(l + "");
                }
                return false;
            } else if (isEnabled() != slotInfo.isEnabled()) {
                long l = System.currentTimeMillis() - j;
                if (l > 1766719889007L) {
                    System.out.println(l + "");
                }
                return false;
            } else if (Double.compare(getWeight(), slotInfo.getWeight()) != 0) {
                long l = System.currentTimeMillis() - j;
                if (l > 1766719889007L) {
                    System.out.println(l + "");
                }
                return false;
            } else {
                String title2 = getTitle();
                String title3 = slotInfo.getTitle();
                if (title2 == null) {
                    if (title3 != null) {
                        long l = System.currentTimeMillis() - j;
                        if (l > 1766719889007L) {
                            System.out.println(l + "");
                        }
                        return false;
                    }
                } else if (!title2.equals(title3)) {
                    long l = System.currentTimeMillis() - j;
                    if (l > 1766719889007L) {
                        System.out.println(l + "");
                    }
                    return false;
                }
                String label2 = getLabel();
                String label3 = slotInfo.getLabel();
                if (label2 == null) {
                    if (label3 != null) {
                        long l = System.currentTimeMillis() - j;
                        if (l > 1766719889007L) {
                            System.out.println(l + "");
                        }
                        return false;
                    }
                } else if (!label2.equals(label3)) {
                    long l = System.currentTimeMillis() - j;
                    if (l > 1766719889007L) {
                        System.out.println(l + "");
                    }
                    return false;
                }
                AdShowListener settings2 = getSettings();
                AdShowListener settings3 = slotInfo.getSettings();
                if (settings2 == null) {
                    if (settings3 != null) {
                        long l = System.currentTimeMillis() - j;
                        if (l > 1766719889007L) {
                            System.out.println(l + "");
                        }
                        return false;
                    }
                } else if (!settings2.equals(settings3)) {
                    long l = System.currentTimeMillis() - j;
                    if (l > 1766719889007L) {
                        System.out.println(l + "");
                    }
                    return false;
                }
                ViewGroup container2 = getContainer();
                ViewGroup container3 = slotInfo.getContainer();
                if (container2 == null) {
                    if (container3 != null) {
                        long l = System.currentTimeMillis() - j;
                        if (l > 1766719889007L) {
                            System.out.println(l + "");
                        }
                        return false;
                    }
                } else if (!container2.equals(container3)) {
                    long l = System.currentTimeMillis() - j;
                    if (l > 1766719889007L) {
                        System.out.println(l + "");
                    }
                    return false;
                }
                String url2 = getUrl();
                String url3 = slotInfo.getUrl();
                if (url2 == null) {
                    if (url3 != null) {
                        long l = System.currentTimeMillis() - j;
                        if (l > 1766719889007L) {
                            System.out.println(l + "");
                        }
                        return false;
                    }
                } else if (!url2.equals(url3)) {
                    long l = System.currentTimeMillis() - j;
                    if (l > 1766719889007L) {
                        System.out.println(l + "");
                    }
                    return false;
                }
                long l = System.currentTimeMillis() - j;
                if (l > 1766719889007L) {
                    System.out.println(l + "");
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long j = System.currentTimeMillis();
        int i2 = (59 + (isEnabled() ? 79 : 97)) * 59;
        long doubleToLongBits = Double.doubleToLongBits(getWeight());
        int i3 = i2 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
        String title2 = getTitle();
        int i4 = 43;
        int hashCode = (i3 * 59) + (title2 == null ? 43 : title2.hashCode());
        String label2 = getLabel();
        int hashCode2 = (hashCode * 59) + (label2 == null ? 43 : label2.hashCode());
        AdShowListener settings2 = getSettings();
        int hashCode3 = (hashCode2 * 59) + (settings2 == null ? 43 : settings2.hashCode());
        ViewGroup container2 = getContainer();
        int hashCode4 = (hashCode3 * 59) + (container2 == null ? 43 : container2.hashCode());
        String url2 = getUrl();
        int i5 = hashCode4 * 59;
        if (url2 != null) {
            i4 = url2.hashCode();
        }
        int i6 = i5 + i4;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return i6;
    }

    public void setWeight(double d) {
        long j = System.currentTimeMillis();
        this.weight = d;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }

    public void setEnabled(boolean z) {
        long j = System.currentTimeMillis();
        this.enabled = z;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String toString() {
        long j = System.currentTimeMillis();
        String encrypt = StringCipher.encrypt("") + getTitle() + StringCipher.encrypt("") + getLabel() + StringCipher.encrypt("") + getSettings() + StringCipher.encrypt("") + getContainer() + StringCipher.encrypt("") + isEnabled() + StringCipher.encrypt("") + getUrl() + StringCipher.encrypt("") + getWeight() + StringCipher.encrypt("");
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return encrypt;
    }

    public void setLabel(String str) {
        long j = System.currentTimeMillis();
        this.label = str;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }

    public String getLabel() {
        long j = System.currentTimeMillis();
        String str = this.label;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return str;
    }

    public double getWeight() {
        long j = System.currentTimeMillis();
        double d = this.weight;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return d;
    }

    public ViewGroup getContainer() {
        long j = System.currentTimeMillis();
        ViewGroup viewGroup = this.container;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return viewGroup;
    }

    public AdShowListener getSettings() {
        long j = System.currentTimeMillis();
        AdShowListener adShowListener = this.settings;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return adShowListener;
    }

    public String getTitle() {
        long j = System.currentTimeMillis();
        String str = this.title;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return str;
    }

    public boolean isEnabled() {
        long j = System.currentTimeMillis();
        boolean z = this.enabled;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
        return z;
    }

    public void setContainer(ViewGroup viewGroup) {
        long j = System.currentTimeMillis();
        this.container = viewGroup;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719889007L) {
            System.out.println(l + "");
        }
    }
}
