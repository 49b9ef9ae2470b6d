/*
 * Keeps one State that records the last event with its arguments and the last state string, plus a
 * ready flag fixed at construction and a reported flag. The static accessors take the reporter as
 * a parameter and read or set these members. buildRevenue returns the revenue object unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.List;

// Reports custom mediation revenue and state to its State once it is ready.
final class MediationRevenueReporter {
    private final State state = new State();
    private final boolean ready;
    private boolean reported;

    MediationRevenueReporter(boolean ready) {
        this.ready = ready;
    }

    static Object buildRevenue(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        return revenue;
    }

    static State getState(MediationRevenueReporter reporter) {
        return reporter.state;
    }

    static void setReported(MediationRevenueReporter reporter, boolean reported) {
        reporter.reported = reported;
    }

    static boolean isReady(MediationRevenueReporter reporter) {
        return reporter.ready;
    }

    static final class StateOwner {
        final MediationRevenueReporter outer;

        StateOwner(MediationRevenueReporter outer) {
            this.outer = outer;
        }
    }

    static final class State {
        String event;
        List<?> eventArgs;
        String state;

        /**
         * Each call overwrites the previous event and its arguments, so only the latest pair is
         * kept.
         */
        void reportEvent(String event, List<?> eventArgs) {
            this.event = event;
            this.eventArgs = eventArgs;
        }

        void reportState(String state) {
            this.state = state;
        }
    }
}
