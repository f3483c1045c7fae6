/*
 * Stand-in endpoints of the foundation (not the real services): the version file that
 * com.beltenex.update_process reads (ver.xml, in the format DefaultVerXmlParser parses), served from
 * stubs/server/data/foundation/, at the environment's link and at the fixed production address (through
 * DirectoryHosts), which the older health tools menu reads when started on its own. A test picks
 * another file of that folder for the rest of the run with PUT /standin/foundation/version-file
 * (body: the file name, e.g. ver-mandatory.xml).
 */
package com.beltenex.standin;

import java.util.concurrent.atomic.AtomicReference;

public final class FoundationEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        AtomicReference<String> versionFile = new AtomicReference<>("ver.xml");
        for (String path : new String[]{"/app-updates/ver.xml",
                "/directory/hosts/img.healthportal.example/healthportal-app-updates/android/ver.xml"}) {
            server.handle(path, request -> StandInServer.Response.xml(StandInServer.data("foundation/" + versionFile.get())));
        }
        server.handle("/standin/foundation/version-file", request -> {
            String name = request.body.trim();
            StandInServer.data("foundation/" + name); // an unknown file fails here (500), before it is chosen
            versionFile.set(name);
            return StandInServer.Response.text(name);
        });
    }
}
