/*
 * Serializable value passed between screens in Intent extras; its Bab is carried inside it.
 */
package app.core;

import java.io.Serializable;

/**
 * One article of the law, with the Bab that holds it.
 */
public class Pasal implements Serializable {
	public final Integer id;
	public final Bab bab;
	/**
	 * Such as "Pasal 3".
	 */
	public final String number;
	public final String content;

	Pasal(Integer id, Bab bab, String number, String content) {
		this.id = id;
		this.bab = bab;
		this.number = number;
		this.content = content;
	}

	/**
	 * ArrayAdapter rows and the spinner show this number.
	 */
	@Override
	public String toString() {
		return number;
	}
}
