package app.dispatch;

import app.license.f3_2;

import o5.d0_2;
import o5.u_2;

import app.player.b_2;

import q6.i_2;

import app.flow.u0_2;
import app.flow.v_2;

import z6.g_2;
import z6.h_2;
import z6.j_2;

public final class Installer implements Callback {
    /**
     * Shared instances. Index 0 registers a list route, 1 an event, and any other index a
     * provider.
     */
    public static final Installer LIST_REGISTER = new Installer(0);
    public static final Installer EVENT_REGISTER = new Installer(1);
    public static final Installer PROVIDER_REGISTER = new Installer(2);

    public final int index;
    public Installer(int index) {
        this.index = index;
    }

    @Override
    public final void handle(b_2 source, i_2 cb) {
        // The cb argument must be the type each branch casts to, or a ClassCastException follows.
        switch (this.index) {
            case 0:
                h_2 interceptor = (h_2) cb;
                u0_2 plugin = (u0_2) v_2.a(source, u0_2.b);
                d0_2 route = new d0_2(interceptor, source, null, 3);
                // Appends to the plugin's list, so routes accumulate in install order.
                plugin.a.add(route);
                break;
            case 1:
                g_2 invoker = (g_2) cb;
                source.o.r(a5.e_2.q, new u_2(invoker, null, 7, false));
                break;
            default:
                j_2 factory = (j_2) cb;
                source.p.r(b5.c_2.v, new f3_2(factory, null, 7));
                break;
        }
    }
}
