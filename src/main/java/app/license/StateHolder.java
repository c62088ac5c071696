package app.license;

import app.data.Repository;

/**
 * The constructor builds state once per holder and leaves loaded false.
 */
public final class StateHolder {
    public final Repository repository;

    public final ra.v_2 state;

    public boolean loaded;

    public StateHolder(Repository repository, z6.a_2 idGenerator) {
        this.repository = repository;
        this.state = p.g_2.b(new a7.d0_2(10));
    }
}
