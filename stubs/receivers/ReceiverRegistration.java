// Stand-in for Media3's AudioBecomingNoisyManager's unregister task (player engine not served here), under the name the code uses (compile only).
package receivers;

public class ReceiverRegistration {
    public Object context;
    public Object receiver;
}
