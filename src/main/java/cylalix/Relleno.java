/*
 * Holds the values shared by the Modulos objects that reference it: Modulos reads alturaporModulo,
 * anchoModulo and densidadHormigonCubeta in its weight and centroid steps.
 */
package cylalix;

public class Relleno {

    /**
     * Multiplies the whole shell volume in PesoporCubeta, but cancels out of the shell centroid.
     */
    private double densidadHormigonCubeta;
    private double porcenAligeramiento;
    private double alturaTotalMuroCajones; //(m)
    /**
     * Modulos subtracts the slab thickness from it to get the height of walls and fills.
     */
    private double alturaporModulo;
    private double numLosasInter;
    private double anchoModulo; //ancho del total unido de los modulos
    
    /**
     * Copies density, porcenAligeramiento and anchoModulo from r and replaces only the height.
     */
    public Relleno(Relleno r, double altura){
        this.densidadHormigonCubeta=r.getDensidadHormigonCubeta();
        this.porcenAligeramiento=r.getPorcenAligeramiento();
        this.alturaporModulo=altura;
        this.anchoModulo=r.getAnchoModulo();
    }
    
    public Relleno(double den, double porcen, double altModulo, double anchoMod){
        this.densidadHormigonCubeta=den;
        this.porcenAligeramiento=porcen;
        this.alturaporModulo=altModulo;
        this.anchoModulo=anchoMod;
    }

    //------------------getters y setters-------------------
    
    public double getDensidadHormigonCubeta() {
        return densidadHormigonCubeta;
    }

    public void setDensidadHormigonCubeta(double densidadHormigonCubeta) {
        this.densidadHormigonCubeta = densidadHormigonCubeta;
    }

    public double getPorcenAligeramiento() {
        return porcenAligeramiento;
    }

    public void setPorcenAligeramiento(double porcenAligeramiento) {
        this.porcenAligeramiento = porcenAligeramiento;
    }

    public double getAlturaporModulo() {
        return alturaporModulo;
    }

    public void setAlturaporModulo(double alturaporModulo) {
        this.alturaporModulo = alturaporModulo;
    }

    public double getAnchoModulo() {
        return anchoModulo;
    }

    public void setAnchoModulo(double anchoModulo) {
        this.anchoModulo = anchoModulo;
    }
    
    
    
}
