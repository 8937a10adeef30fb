package com.sytedor.phonecontactscall

suspend fun observeStore(receiver: StateMachine, collector: ValueCollector) {
    // Read once, so the read request and the matcher use the same state.
    val state = receiver.stateFlow.value
    // Request a read when no data has been loaded yet
    if (state !is DataState) {
        receiver.events.offer(ReadRequest(state))
    }

    val matcher = StateMatcher(state, null)

    receiver.stateFlow.collect(
        DropWhileCollector(InitializationState(), EmittingCollector(collector, 2), matcher)
    )

}
