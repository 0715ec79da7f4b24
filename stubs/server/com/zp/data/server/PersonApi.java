// Back end's stand-in for tests and the README's start command: the paths of person-information search and audit (S1–S9, U1–U4).
package com.zp.data.server;

final class PersonApi {

    static void register(StandInServer s) {
    }
}
