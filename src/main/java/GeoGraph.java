public class GeoGraph extends Graph {
    
	Map<Node,Point> z = new Hashtable<Node,Point>();

	public void setpoint(Node n,Point p) {
		z.insert(n,p);
	}

    public Point point(Node n) {
        return z.find(n);
    }

	/**
	 * Solves p + lambda*r = q + mu*s and returns null unless both parameters lie in [0,1], that
	 * is, on both segments. Parallel segments give null.
	 */
	public static Point intersection(Segment a,Segment b) {
		Point p = a.s;
		Point q = b.s;
		Point r = a.t.sub(a.s); //direction line 1
		Point s = b.t.sub(b.s);	//direction line two

		double mu = (q.y-p.y)*r.x + (p.x-q.x)*r.y;
		mu = mu/(s.x*r.y - s.y*r.x);

		double lambda = ((q.x-p.x)*s.y - (q.y-p.y)*s.x)/(r.x*s.y - r.y*s.x);
		if (!(mu>=0 && mu<=1 && lambda>=0 && lambda<=1))
			return null;
		else 
			return p.add(r.mul(lambda));
	}
}
