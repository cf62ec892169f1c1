package com.braberia.pos.reader;

public final class R {
    private R() {}
}
