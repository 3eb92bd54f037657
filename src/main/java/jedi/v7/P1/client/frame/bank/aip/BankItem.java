/*
 * Pairs a bank code with a display name; toString returns the name, so anything that renders an
 * item through toString shows the name.
 */
package jedi.v7.P1.client.frame.bank.aip;

/**
 * A bank code with its display name.
 */
public final class BankItem {

	private String code;
	private String name;

	public final String getCode() {

		return code;
	}

	public final void setCode(String code) {

		this.code = code;
	}

	private String getName() {

		return name;
	}

	public final void setName(String name) {

		this.name = name;
	}

	@Override
	public final String toString() {

		return name;
	}
}
