/**
 * Klasse zur Repraesentation der Menge mit Basisoperationen.
 * Diese Implementierung benutzt einfach eine Implementierung
 * von Map und speichert die Daten immer als <code>null</code>.
 */
public class Set <K> {

	private final Map <K, ?> h;

	public Set () {
		this.h = new Hashtable <K, Object> ();
	}
	
	/**
	 * The set wraps the given map directly, so both see the same contents.
	 */
	public Set (Map<K, ?> h) {
		this.h = h;
	}

	public void insert (final K k) {
		// The value stored is always null. Membership depends only on iselement of the map.
		h.insert (k, null);
	}

	public void delete (K k) {
		h.delete (k);
	}

	public boolean iselement (K k) {
		return h.iselement (k);
	}

	public SimpleIterator <K> iterator () {
		return h.simpleiterator ();
	}

	public Array <K> array () {
		return h.array ();
	}

}
