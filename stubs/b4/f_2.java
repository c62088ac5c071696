// Stand-in for an unidentified library class used only as a constructor parameter type (compile only).
package b4;

public class f_2 {
}
