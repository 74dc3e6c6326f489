/*
 * Computes seismic active earth pressure values on top of the static soil data inherited from
 * Terreno, all inside the constructor. The seismic angle theta comes from Kh and Kv. With the
 * inherited friction angle, unit weight, height and static thrust, theta gives the coefficient
 * Kad, the thrust Ead, its increase over the static thrust, and that increase's moment.
 */
package cylalix;

public class DatosDinamicos extends Terreno{

	private double Kh;
	private double Kv;
    private double radianes;
	private double friccionMuroSuelo;
	private double anguloTrasdos;  //tiene una letra muy similar al alfa
	private double anguloTerreno;  //tiene una letra muy similar al beta
	private double Kad;
	private double Ead;
	private double IncrementoEad;
	private double Mad;
	
	
	public DatosDinamicos(Terreno t, double kh, double kv, double friccion, double angTras, double angTerreno){
            super(t);
            Kh=kh;
            Kv=kv;
            // Degrees per radian, so every angle given in degrees is divided by this value before
            // the trigonometric calls.
            radianes=180/Math.PI;
            friccionMuroSuelo=friccion;
            anguloTrasdos=angTras;
            anguloTerreno=angTerreno;
            
            // Kv must stay below 1. At 1 the divisor is zero, and theta becomes ±π/2 or NaN.
            double theta=Math.atan(Kh/(1-Kv));
            // Hay que pasar los grados a radianes
            double cosCuadrado= Math.pow(Math.cos(anguloRozamiento/radianes-anguloTrasdos/radianes-theta),2);
            
            
            double cosSum=Math.cos(friccionMuroSuelo/radianes+anguloTrasdos/radianes+theta);
            
            double senoSum=Math.sin(anguloRozamiento/radianes+friccionMuroSuelo/radianes);
            double senoDif=Math.sin(anguloRozamiento/radianes-theta-anguloTerreno/radianes);
            double cosDif=Math.cos(anguloTerreno/radianes-anguloTrasdos/radianes);
            
            // Mononobe-Okabe form of the active coefficient. When anguloRozamiento is less than
            // theta plus anguloTerreno, the square root receives a negative value and Math.pow
            // returns NaN.
            Kad=cosCuadrado/(Math.cos(theta)*Math.pow(Math.cos(anguloTrasdos/radianes),2)*cosSum*Math.pow(1+Math.pow((senoSum*senoDif)/(cosSum*cosDif),0.5),2));
            Ead=0.5*pesoTierras*Math.pow(alturaTierras,2)*(1-Kv)*Kad;
            IncrementoEad=Ead-empujeTotal; //diferencia entre el Ead y el empuje total
            // The seismic increase is applied at 0.6 of the earth height. For example, an increase
            // of 10 over a height of 5 gives 30.
            Mad=IncrementoEad*.6*alturaTierras;
	}

	public double getKh() {
		return Kh;
	}

	/**
	 * The setters change only their own field. Kad, Ead, IncrementoEad and Mad are not recomputed,
	 * so they keep the constructor's values.
	 */
	public void setKh(double Kh) {
		this.Kh = Kh;
	}

	public double getKv() {
		return Kv;
	}

	public void setKv(double Kv) {
		this.Kv = Kv;
	}

	public double getRadianes() {
		return radianes;
	}

	public void setRadianes(double radianes) {
		this.radianes = radianes;
	}

	public double getFriccionMuroSuelo() {
		return friccionMuroSuelo;
	}

	public void setFriccionMuroSuelo(double friccionMuroSuelo) {
		this.friccionMuroSuelo = friccionMuroSuelo;
	}

	public double getAnguloTrasdos() {
		return anguloTrasdos;
	}

	public void setAnguloTrasdos(double anguloTrasdos) {
		this.anguloTrasdos = anguloTrasdos;
	}

	public double getAnguloTerreno() {
		return anguloTerreno;
	}

	public void setAnguloTerreno(double anguloTerreno) {
		this.anguloTerreno = anguloTerreno;
	}

	public double getKad() {
		return Kad;
	}

	public void setKad(double Kad) {
		this.Kad = Kad;
	}

	public double getEad() {
		return Ead;
	}

	public void setEad(double Ead) {
		this.Ead = Ead;
	}

	public double getIncrementoEad() {
		return IncrementoEad;
	}

	public void setIncrementoEad(double IncrementoEad) {
		this.IncrementoEad = IncrementoEad;
	}

	public double getMad() {
		return Mad;
	}

	public void setMad(double Mad) {
		this.Mad = Mad;
	}

}
