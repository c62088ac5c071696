/*
 * Receives network service discovery callbacks. Every found service is queued in the shared
 * pendingServices deque, except the one whose name matches manager.baseUrl, and then
 * ServerDiscovery.resolveNext is asked to continue with listener. The other callbacks only
 * null-check their arguments, and a failed start is logged with its error code.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import app.license.DispatchFunction;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
   public final ServerDiscovery manager;
   public final DispatchFunction listener;

   public NsdDiscoveryListener(ServerDiscovery manager, DispatchFunction listener) {
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public final void onDiscoveryStarted(String serviceType) {
      serviceType.getClass();
   }

   @Override
   public final void onDiscoveryStopped(String serviceType) {
      serviceType.getClass();
   }

   @Override
   public final void onServiceFound(NsdServiceInfo serviceInfo) {
      serviceInfo.getClass();
      // Skip the service this device announces itself
      if (!a7.k_2.b(serviceInfo.getServiceName(), (String) this.manager.baseUrl)) {
         ServerDiscovery discovery = this.manager;
         // The deque is also the lock NsdResolveListener takes when it clears busy, so adding a
         // service and changing that flag never interleave.
         synchronized ((kotlin.collections.ArrayDeque) discovery.pendingServices) {
            ((kotlin.collections.ArrayDeque) discovery.pendingServices).addLast(serviceInfo);
         }

         // This runs after the lock is released, and resolveNext gets the same listener that later
         // receives the resolved addresses.
         ServerDiscovery.resolveNext(this.manager, this.listener);
      }
   }

   @Override
   public final void onServiceLost(NsdServiceInfo serviceInfo) {
      serviceInfo.getClass();
   }

   @Override
   public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
      serviceType.getClass();
      Log.w("Zap", "Suche gescheitert: " + errorCode);
   }

   @Override
   public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
      serviceType.getClass();
   }
}
