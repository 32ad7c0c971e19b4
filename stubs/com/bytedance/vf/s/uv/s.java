// Stand-in for the ByteDance APM SDK's upload helper (com.bytedance.vf.s.uv.s): the SDK can't be had, so it
// knows no upload address and sends nothing; every upload reports failure.
package com.bytedance.vf.s.uv;

import unnamed.ReportManager;

public class s {
    /** The answer of an upload. */
    public static class Result {
        public boolean O8〇oO8〇88bxxtc() {
            return false;
        }
    }

    public static String 〇00oOOobxxtc(ReportManager reportManager) {
        return null;
    }

    public static String 〇O8bxxtc() {
        return null;
    }

    public static String OO〇8bxxtc() {
        return null;
    }

    public static Result 〇Obxxtc(String url, String body) {
        return new Result();
    }
}
