/*
 * Walks the input of an EntryIterableSource and yields, one at a time, the ranges that lie between
 * successive matches reported by its finder, so it works as a lazy split. hasNext and next share
 * the state flag: calculateNext fills nextRange only on demand, and next resets the flag to -1 so
 * each range is computed once. When the limit is reached, the finder returns null or the position
 * runs past the end, a final range from searchStart to the last index is emitted, and the next
 * call ends iteration.
 */
package com.sytedor.phonecontactscall

class MatchIterator(val sequence: EntryIterableSource) : Iterator<MatchRange> {
    // -1: next range not computed yet, 0: no more ranges, 1: next range ready
    var state = -1
    var nextRange: MatchRange? = null
    var nextSearchIndex = 0
    var searchStart = 0
    var matchCount: Int = 0

    init {
        // Both the range start and the search cursor begin at the source's start index, clamped
        // against the input length.
        val startIndex = IndexUtils.clampIndex(sequence.getStartIndex(), sequence.getInput().length)
        searchStart = startIndex
        nextSearchIndex = startIndex
    }

    fun calculateNext() {
        // After the final range the cursor is set to -1, so reaching here means iteration is over.
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        }
        val currentSequence = sequence
        // A positive limit caps the number of ranges: with limit 2 the first call counts 1 and
        // searches, and the second counts 2, so the rest of the input becomes the last range.
        if (currentSequence.getLimit() > 0) {
            matchCount += 1
            if (matchCount >= currentSequence.getLimit()) {
                nextRange = MatchRange(searchStart, StringUtils.lastIndex(currentSequence.getInput()), 1)
                nextSearchIndex = -1
                state = 1
                return
            }
        }
        val start = nextSearchIndex
        if (start > currentSequence.getInput().length) {
            nextRange = MatchRange(searchStart, StringUtils.lastIndex(currentSequence.getInput()), 1)
            nextSearchIndex = -1
            state = 1
            return
        }
        // The finder gets the input and the cursor and answers a pair of match index and match
        // length, or null when nothing more matches.
        val nextMatch = currentSequence.getFinder().invoke(currentSequence.getInput(), Integer.valueOf(nextSearchIndex))
        if (nextMatch == null) {
            nextRange = MatchRange(searchStart, StringUtils.lastIndex(currentSequence.getInput()), 1)
            nextSearchIndex = -1
            state = 1
            return
        }
        val index = (nextMatch.first as Number).toInt()
        val len = (nextMatch.second as Number).toInt()
        nextRange = IndexUtils.createRange(searchStart, index)
        // The next range starts after the delimiter: a match at 3 of length 2 makes the next range
        // begin at 5.
        searchStart = index + len
        // An empty match must still advance the search position
        nextSearchIndex = searchStart + if (len == 0) 1 else 0
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            calculateNext()
        }
        return state == 1
    }

    override fun next(): MatchRange {
        if (state == -1) {
            calculateNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        // Clearing the range and the flag makes the following hasNext or next compute a fresh
        // range.
        val spl = nextRange!!
        nextRange = null
        state = -1
        return spl
    }
}
