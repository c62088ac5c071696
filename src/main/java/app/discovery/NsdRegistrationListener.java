/*
 * Tracks the outcome of announcing this device's service. On success it stores the registered
 * service name in manager.baseUrl, and NsdDiscoveryListener compares found services against that
 * value to skip its own. A registration failure is only logged with its error code.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
   public final ServerDiscovery manager;

   public NsdRegistrationListener(ServerDiscovery manager) {
      this.manager = manager;
   }

   @Override
   public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
      serviceInfo.getClass();
      StringBuilder message = new StringBuilder();
      message.append("Ankündigen gescheitert: ");
      message.append(errorCode);
      Log.w("Zap", message.toString());
   }

   @Override
   public final void onServiceRegistered(NsdServiceInfo serviceInfo) {
      serviceInfo.getClass();
      // The name is read from the registration result rather than from the request, so the stored
      // value matches what discovery will later report for this service.
      this.manager.baseUrl = serviceInfo.getServiceName();
   }

   @Override
   public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
      serviceInfo.getClass();
   }

   @Override
   public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
      serviceInfo.getClass();
   }
}
