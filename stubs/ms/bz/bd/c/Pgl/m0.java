// Stand-in for the Volcengine mobile-security SDK's native token store (none is ever handed out).
package ms.bz.bd.c.Pgl;

public class m0 {
}
