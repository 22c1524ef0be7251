/**
 * Writes MetaPost for a hash table as a column of large boxes, one per slot up to tablesize, each
 * d below the previous. A non-empty slot gets an arrow to a row of small boxes, one per list
 * entry, labelled with its data, w apart and linked by arrows. The emitted code uses d, dd and w
 * without defining them.
 */
public class MPHashtableVisitor implements MPAble {

	private final Hashtable<?, ?> ht;
	
	public MPHashtableVisitor(Hashtable<?, ?> hashtable) {
		this.ht = hashtable;
	}
	
	@Override
	public void metapost() {
		System.out.println("path bigbox, smallbox;");
		System.out
		.println("bigbox=(unitsquare shifted -0.5(1,1)) scaled d;");
		System.out
				.println("smallbox=(unitsquare shifted -0.5(1,1)) scaled dd;");
		System.out.println("z0=origin;");
		for (int i = 0; i < ht.tablesize; i++) {
			System.out.println("z[" + i + "]=z[" + (i - 1) + "]+d*down;");
			System.out.println("draw bigbox shifted z[" + i + "];");
			if (ht.table.get(i) != null && !ht.table.get(i).isempty()) {
				System.out.print("drawarrow z[" + i + "]--");
				System.out
						.println("(z[" + i + "]+(w-dd/2)*right);");
				mplist(ht.table.get(i), i);
			}
		}
	}
	
	private void mplist(List<?, ?> t, int i) {
		int n = 1;
    Iterator<?, ?> it = t.iterator();
		while (it.more()) {
			System.out.println("draw smallbox shifted (z[" + i + "]+" + n
				+ "w*right);");
			System.out.print("label(btex " + it.data() + " etex,");
			System.out.println("z[" + i + "]+" + n + "w*right);");
			it.step();
			if (it.more()) {
				System.out.print("drawarrow (z[" + i + "]+(" + n
						+ "w+dd/2)*right)--");
				System.out.println("(z[" + i + "]+(" + (n + 1)
						+ "w-dd/2)*right);");
			}
			n++;
		}
	}

}
