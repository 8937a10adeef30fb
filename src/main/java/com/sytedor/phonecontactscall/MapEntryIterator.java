/*
 * Iterates the entries of a DualCollection, draining its map's entry iterator before walking its
 * list backwards. It is read-only, and remove always throws.
 */
package com.sytedor.phonecontactscall;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator{
    public final DualCollection source;
    public int index;
    public Iterator mapIterator;
    public MapEntryIterator(DualCollection dualCollection){
        this.source=dualCollection;
        // The index starts one past the last list slot and is decremented before each read. For a
        // list of size 2 it reads slot 1 and then slot 0.
        this.index=dualCollection.list.size();
    }
    public final Iterator getEntryIterator(){
        // The map iterator is created lazily on first use and reused afterwards, so the map is
        // traversed only once per iterator.
        if(this.mapIterator==null){
            this.mapIterator=this.source.map.entrySet().iterator();
        }
        return this.mapIterator;
    }
    @Override
    public final boolean hasNext(){
        int i=this.index;
        // List entries remain only while index is between 1 and the current list size. If the list
        // shrinks below the index, the list part ends early.
        if((i<=0||i>this.source.list.size())&&!getEntryIterator().hasNext()){
            return false;
        }
        return true;
    }
    @Override
    public final Object next(){
        // map entries come first, then the list entries from last to first
        if(getEntryIterator().hasNext()){
            return (Map.Entry)getEntryIterator().next();
        }
        // List elements are cast to Map.Entry, so a list holding anything else fails here with
        // ClassCastException.
        return (Map.Entry)this.source.list.get(--this.index);
    }
    @Override
    public final void remove(){
        throw new UnsupportedOperationException();
    }

}
