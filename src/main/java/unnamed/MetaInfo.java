/*
 * Holds six optional text fields (name, title, author, url, path, version) as a mutable value
 * object with value-based equality. Getters and setters read and write the fields directly. equals
 * and hashCode walk the same six fields through the getters, so equal objects hash alike, and
 * toString joins them in that same order. equals calls canEqual on the other object so that a
 * subclass can refuse equality with a plain MetaInfo.
 */
package unnamed;

public class MetaInfo {
    /**
     * Every field starts null and stays null until its setter runs; no field is checked or
     * defaulted, and equals and hashCode treat null as a value of its own.
     */
    private String name;

    private String title;
    private String author;
    private String url;
    private String path;
    private String version;

    /**
     * Returns true for any MetaInfo, subclasses included. equals calls this on the other object,
     * so a subclass that overrides it to reject plain MetaInfo keeps a.equals(b) and b.equals(a)
     * in agreement.
     */
    public boolean canEqual(Object other) {
        long varID = System.currentTimeMillis();
        boolean result = other instanceof MetaInfo;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the value as given, null included. url takes part in equals, hashCode and toString,
     * so changing it while the object sits in a hash-based collection leaves it filed under its
     * old hash.
     */
    public void setUrl(String set_url) {
        long varID = System.currentTimeMillis();
        this.url = set_url;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
    }

    public String getName() {
        long varID = System.currentTimeMillis();
        String result = this.name;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setAuthor(String set_author) {
        long varID = System.currentTimeMillis();
        this.author = set_author;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Compares field by field in the order name, url, author, path, version, title and returns
     * false at the first mismatch. Two nulls count as equal and a null against a non-null does
     * not. Non-null strings are compared with String.equals, so case and whitespace matter.
     */
    @Override
    public boolean equals(Object other) {
        long varID = System.currentTimeMillis();
        // The same reference returns true before any field is read.
        if (other == this) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // instanceof is false for null, so this single test rejects both null and objects of other
        // types.
        if (!(other instanceof MetaInfo)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        MetaInfo other2 = (MetaInfo) other;
        // Asks the other side whether it accepts this object. With the base canEqual this check
        // always passes, but a subclass override can return false here.
        if (!other2.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Both sides are read through getters, so a subclass that overrides a getter changes what
        // is compared.
        String this_name = getName();
        String other_name = other2.getName();
        // This null-safe pattern repeats for each field: if this side is null, the other must be
        // null too; otherwise String.equals decides, and it also returns false when the other
        // value is null.
        if (this_name == null) {
            if (other_name != null) {
                long elapsed = System.currentTimeMillis() - varID;
                if (elapsed > 1766719888945L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!this_name.equals(other_name)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this_url = getUrl();
        String other_url = other2.getUrl();
        if (this_url == null) {
            if (other_url != null) {
                long elapsed = System.currentTimeMillis() - varID;
                if (elapsed > 1766719888945L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!this_url.equals(other_url)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this_author = getAuthor();
        String other_author = other2.getAuthor();
        if (this_author == null) {
            if (other_author != null) {
                long elapsed = System.currentTimeMillis() - varID;
                if (elapsed > 1766719888945L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!this_author.equals(other_author)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this_path = getPath();
        String other_path = other2.getPath();
        if (this_path == null) {
            if (other_path != null) {
                long elapsed = System.currentTimeMillis() - varID;
                if (elapsed > 1766719888945L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!this_path.equals(other_path)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this_version = getVersion();
        String other_version = other2.getVersion();
        if (this_version == null) {
            if (other_version != null) {
                long elapsed = System.currentTimeMillis() - varID;
                if (elapsed > 1766719888945L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!this_version.equals(other_version)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // title is checked last even though it is declared second; the order only affects which
        // mismatch ends the scan, not the result.
        String this_title = getTitle();
        String other_title = other2.getTitle();
        if (this_title == null) {
            if (other_title != null) {
                long elapsed = System.currentTimeMillis() - varID;
                if (elapsed > 1766719888945L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        } else if (!this_title.equals(other_title)) {
            long elapsed = System.currentTimeMillis() - varID;
            if (elapsed > 1766719888945L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        // Reached only when all six fields match under the null-safe rule.
        return true;
    }

    /**
     * Folds the six fields in the same order as equals. It starts at 1, and for each field
     * computes result * 59 plus the field's hash, or plus 43 when the field is null. With every
     * field null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061. int arithmetic
     * wraps on overflow, which does no harm to a hash. Any field added to equals must be added
     * here too, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        long varID = System.currentTimeMillis();
        String $name = getName();
        int result = (1 * 59) + ($name == null ? 43 : $name.hashCode());
        String $url = getUrl();
        int result2 = (result * 59) + ($url == null ? 43 : $url.hashCode());
        String $author = getAuthor();
        int result3 = (result2 * 59) + ($author == null ? 43 : $author.hashCode());
        String $path = getPath();
        int result4 = (result3 * 59) + ($path == null ? 43 : $path.hashCode());
        String $version = getVersion();
        int result5 = (result4 * 59) + ($version == null ? 43 : $version.hashCode());
        String $title = getTitle();
        int result6 = (result5 * 59) + ($title == null ? 43 : $title.hashCode());
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result6;
    }

    /**
     * Stores the name as given, null included; the name is the first field equals compares.
     */
    public void setName(String set_name) {
        long varID = System.currentTimeMillis();
        this.name = set_name;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Interleaves decoded label pieces with the six values in the order name, url, author, path,
     * version, title. String concatenation turns a null field into the text null, so this never
     * throws on missing values.
     */
    @Override
    public String toString() {
        long varID = System.currentTimeMillis();
        String result = MultiViewUtilApplication.decode("") + getName() + MultiViewUtilApplication.decode("") + getUrl() + MultiViewUtilApplication.decode("") + getAuthor() + MultiViewUtilApplication.decode("") + getPath() + MultiViewUtilApplication.decode("") + getVersion() + MultiViewUtilApplication.decode("") + getTitle() + MultiViewUtilApplication.decode("");
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setVersion(String set_version) {
        long varID = System.currentTimeMillis();
        this.version = set_version;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stored title, possibly null. equals, hashCode and toString call this getter
     * rather than reading the field.
     */
    public String getTitle() {
        long varID = System.currentTimeMillis();
        String result = this.title;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getAuthor() {
        long varID = System.currentTimeMillis();
        String result = this.author;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getPath() {
        long varID = System.currentTimeMillis();
        String result = this.path;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getVersion() {
        long varID = System.currentTimeMillis();
        String result = this.version;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getUrl() {
        long varID = System.currentTimeMillis();
        String result = this.url;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setPath(String set_path) {
        long varID = System.currentTimeMillis();
        this.path = set_path;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * title counts in equals and hashCode, so setting it changes both results.
     */
    public void setTitle(String set_title) {
        long varID = System.currentTimeMillis();
        this.title = set_title;
        long elapsed = System.currentTimeMillis() - varID;
        if (elapsed > 1766719888945L) {
            System.out.println(elapsed + "");
        }
    }
}
