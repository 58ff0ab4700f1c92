/*
 * Answers a stats request with eight counters next to the inherited request id, code and reason.
 * They count subscribed and available symbols at L1 and L2, subscribed and available exchanges,
 * and opened and available connections. The counters are plain ints that start at 0 and change
 * only through their setters, since no factory touches them. The factories ok, error and
 * unauthorized all delegate to create, which sets only code and reason.
 */
package com.selvevia.streamer.messages.control;

public class StatsResponse extends BaseResponse {

    /**
     * All eight counters default to 0, so an unset counter cannot be told apart from a real count
     * of zero.
     */
    private int numberOfSubscribedSymbolsL1;
    private int numberOfAvailableSymbolsL1;
    private int numberOfSubscribedSymbolsL2;
    private int numberOfAvailableSymbolsL2;
    private int numberOfAvailableExchanges;
    private int numberOfSubscribedExchanges;
    /**
     * Nothing ties opened to available connections, or subscribed to available symbols and
     * exchanges. Each setter stores any int as given, negative values included.
     */
    private int numberOfOpenedConnections;
    private int numberOfAvailableConnections;

    public int getNumberOfSubscribedSymbolsL1() {
        return numberOfSubscribedSymbolsL1;
    }

    public void setNumberOfSubscribedSymbolsL1(int numberOfSubscribedSymbolsL1) {
        this.numberOfSubscribedSymbolsL1 = numberOfSubscribedSymbolsL1;
    }

    public int getNumberOfAvailableSymbolsL1() {
        return numberOfAvailableSymbolsL1;
    }

    public void setNumberOfAvailableSymbolsL1(int numberOfAvailableSymbolsL1) {
        this.numberOfAvailableSymbolsL1 = numberOfAvailableSymbolsL1;
    }

    public int getNumberOfSubscribedSymbolsL2() {
        return numberOfSubscribedSymbolsL2;
    }

    public void setNumberOfSubscribedSymbolsL2(int numberOfSubscribedSymbolsL2) {
        this.numberOfSubscribedSymbolsL2 = numberOfSubscribedSymbolsL2;
    }

    public int getNumberOfAvailableSymbolsL2() {
        return numberOfAvailableSymbolsL2;
    }

    public void setNumberOfAvailableSymbolsL2(int numberOfAvailableSymbolsL2) {
        this.numberOfAvailableSymbolsL2 = numberOfAvailableSymbolsL2;
    }

    public int getNumberOfOpenedConnections() {
        return numberOfOpenedConnections;
    }

    public void setNumberOfOpenedConnections(int numberOfOpenedConnections) {
        this.numberOfOpenedConnections = numberOfOpenedConnections;
    }

    public int getNumberOfAvailableConnections() {
        return numberOfAvailableConnections;
    }

    public void setNumberOfAvailableConnections(int numberOfAvailableConnections) {
        this.numberOfAvailableConnections = numberOfAvailableConnections;
    }

    public int getNumberOfAvailableExchanges() {
        return numberOfAvailableExchanges;
    }

    public void setNumberOfAvailableExchanges(int numberOfAvailableExchanges) {
        this.numberOfAvailableExchanges = numberOfAvailableExchanges;
    }

    public int getNumberOfSubscribedExchanges() {
        return numberOfSubscribedExchanges;
    }

    public void setNumberOfSubscribedExchanges(int numberOfSubscribedExchanges) {
        this.numberOfSubscribedExchanges = numberOfSubscribedExchanges;
    }

    /**
     * Groups the four available counts first and the subscribed and open counts after them, an
     * order unlike the fields and accessors. The labels are free text, not field names.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("class: ").append(this.getClass().getSimpleName());
        sb.append(", requestId: ").append(this.getRequestId());
        sb.append(", code: ").append(this.getCode());
        sb.append(", reason: ").append(this.getReason());
        sb.append(", number of available l1 symbols: ").append(this.getNumberOfAvailableSymbolsL1());
        sb.append(", number of available l2 symbols: ").append(this.getNumberOfAvailableSymbolsL2());
        sb.append(", number of available connections: ").append(this.getNumberOfAvailableConnections());
        sb.append(", number of available exchanges: ").append(this.getNumberOfAvailableExchanges());
        sb.append(", number of subscribed l1 symbols: ").append(this.getNumberOfSubscribedSymbolsL1());
        sb.append(", number of subscribed l2 symbols: ").append(this.getNumberOfSubscribedSymbolsL2());
        sb.append(", number of subscribed exchanges: ").append(this.getNumberOfSubscribedExchanges());
        sb.append(", number of open connections: ").append(this.getNumberOfOpenedConnections());
        sb.append("}");
        return sb.toString();
    }

    /**
     * ok gives code 200 with reason OK, error gives 500 with Internal Server Error, and
     * unauthorized gives 401 with Unauthorized. None of them takes a custom reason, so any other
     * text has to go through create.
     */
    public static StatsResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
    }

    public static final StatsResponse error() {
        return create(ResponseCodes.INTERNALSERVERERROR_CODE, ResponseCodes.INTERNALSERVERERROR_REASON);
    }

    public static final StatsResponse unauthorized() {
        return create(ResponseCodes.UNAUTHORIZED_CODE, ResponseCodes.UNAUTHORIZED_REASON);
    }

    /**
     * For example, create(400, ResponseCodes.BADREQUEST_REASON) yields a response with code 400,
     * reason Bad Request and every counter still 0.
     */
    public static StatsResponse create(int code, String reason) {
        final StatsResponse r = new StatsResponse();
        r.setCode(code);
        r.setReason(reason);
        return r;
    }
}
