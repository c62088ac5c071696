// Stand-in for a Flutter embedding platform-views internal, under the name the code uses (compile only).
package io.flutter.plugin.platform;

public class k_2 {
    public void c(boolean value) {
    }
}
