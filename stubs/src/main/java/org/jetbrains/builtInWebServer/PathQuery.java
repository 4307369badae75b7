// Stand-in for the IDE platform's web server PathQuery.
package org.jetbrains.builtInWebServer;

public class PathQuery {
    private final boolean myUseHtaccess;

    public PathQuery(boolean useHtaccess) {
        myUseHtaccess = useHtaccess;
    }

    public boolean getUseHtaccess() {
        return myUseHtaccess;
    }
}
