package app.dispatch;

import o6.h_2;

import app.flow.b1_2;

import z9.a0_2;

public final class Provider implements a0_2 {
    public final b1_2 client;
    public final h_2 config;

    public Provider(b1_2 client, h_2 config) {
        this.client = client;
        this.config = config;
    }

    @Override
    public final h_2 d() {
        return this.config;
    }
}
