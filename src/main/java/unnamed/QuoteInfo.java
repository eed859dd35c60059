/*
 * Carries the identifying strings of one quote record (name, market, symbol, place, contract id,
 * nsymbol, nsymbolName and id) with one plain getter and setter per field. Nothing is validated or
 * converted on the way in, so every field is null until its setter runs, and a getter returns
 * exactly the last value set, empty strings included.
 */
package unnamed;

/**
 * This is an entity class which represents
 * a quotation record.
 */

public class QuoteInfo {
	private String name;
	private String market;
	private String symbol;
	private String place;
	private String contractId;
	private String nsymbol;
	private String nsymbolName;
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getNsymbol() {
		return nsymbol;
	}

	public void setNsymbol(String nsymbol) {
		this.nsymbol = nsymbol;
	}

	public String getNsymbolName() {
		return nsymbolName;
	}

	public void setNsymbolName(String nsymbolName) {
		this.nsymbolName = nsymbolName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
