/*
 * A marker whose string form is "error" and which equals every other ErrorMarker instance.
 */
package unnamed;

public final class ErrorMarker {
	@Override
	public final boolean equals(Object o) {
		if (o instanceof ErrorMarker) {
			return true;
		}
		return false;
	}

	@Override
	public final String toString() {
		return "error";
	}
}
