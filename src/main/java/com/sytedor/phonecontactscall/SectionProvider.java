package com.sytedor.phonecontactscall;

/**
 * An adapter that gives the fast-scroll bubble its text.
 */
public interface SectionProvider {
    String getNameInitial();
}
