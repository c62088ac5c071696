/*
 * Finishes one resolve attempt for ServerDiscovery. A resolve that yields a host and a positive
 * port is reported to listener as address, port and name. Both success and failure then clear
 * manager.busy under the pendingServices lock and call resolveNext, so the queue keeps moving.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import app.license.DispatchFunction;

import java.net.InetAddress;

public final class NsdResolveListener implements NsdManager.ResolveListener {
   public final DispatchFunction listener;
   public final ServerDiscovery manager;

   public NsdResolveListener(ServerDiscovery manager, DispatchFunction listener) {
      this.listener = listener;
      this.manager = manager;
   }

   @Override
   public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
      serviceInfo.getClass();
      ServerDiscovery discovery = this.manager;
      synchronized ((kotlin.collections.ArrayDeque) discovery.pendingServices) {
         discovery.busy = false;
      }

      ServerDiscovery.resolveNext(this.manager, this.listener);
   }

   @Override
   public final void onServiceResolved(NsdServiceInfo serviceInfo) {
      serviceInfo.getClass();
      InetAddress host = serviceInfo.getHost();
      String hostAddress;
      if (host != null) {
         hostAddress = host.getHostAddress();
      } else {
         hostAddress = null;
      }

      // A missing host, or a port of zero or below, is dropped without a report; the queue still
      // advances below.
      if (hostAddress != null && serviceInfo.getPort() > 0) {
         DispatchFunction listener = this.listener;
         try {
            String address = v9.p_2.J0('%', hostAddress, hostAddress);
            Integer port = serviceInfo.getPort();
            String serviceName = serviceInfo.getServiceName();
            // A null service name is sent as an empty string. Any Throwable from the listener is
            // swallowed, so busy is still cleared afterwards.
            listener.invoke(address, port, serviceName == null ? "" : serviceName);
         } catch (Throwable ignored) {
         }
      }

      ServerDiscovery discovery = this.manager;
      synchronized ((kotlin.collections.ArrayDeque) discovery.pendingServices) {
         discovery.busy = false;
      }

      ServerDiscovery.resolveNext(this.manager, this.listener);
   }
}
