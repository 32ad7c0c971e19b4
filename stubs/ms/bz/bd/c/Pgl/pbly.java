// Stand-in for the Volcengine mobile-security SDK's call-type constants.
package ms.bz.bd.c.Pgl;

public class pbly {
    public static int 〇Ooobxxtc;
}
