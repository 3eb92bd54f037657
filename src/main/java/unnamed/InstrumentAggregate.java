package unnamed;

/** The open positions of one instrument in one account, summed by AccountMarginCalc. */
final class InstrumentAggregate {
	String instrument;
	double buyLots;
	double sellLots;
	double floatPL;
	double rollover;
	double marginOpenBuy;
	double marginOpenSell;
	double marginCall1Buy;
	double marginCall1Sell;
	double marginCall2Buy;
	double marginCall2Sell;
	double liquidationBuy;
	double liquidationSell;
}
