// Stand-in for who may see a hologram; in this host every hologram is seen by all.
package com.gmail.filoghost.holographicdisplays.api;

public class VisibilityManager {
    public void setVisibleByDefault(boolean visibleByDefault) {
    }
}
