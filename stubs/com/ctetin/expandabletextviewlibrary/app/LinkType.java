// Stand-in for the ExpandableTextView library's LinkType (the library is not on the registry).
// ExpandableText only stores and hands back a value of this type; no constant of it is named.
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
}
