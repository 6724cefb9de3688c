// Stand-in for SectionTitleProvider of the futuremind RecyclerView fast-scroll library
// (com.futuremind.recyclerfastscroll:fastscroll 0.2.x; not served here): an adapter that
// implements it gives the text the bubble shows while the handle is dragged.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
