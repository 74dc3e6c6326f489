/*
 * Computes the active earth thrust on a wall from the soil friction angle in degrees, its unit
 * weight and its height, using the Rankine coefficient for a level backfill. All results are
 * worked out once in the three-argument constructor; the setters store a value without recomputing
 * the others, and the copy constructor copies stored results as they are.
 */
package cylalix;

public class Terreno {

    //VARIABLES
    protected double radianesInicio;
    protected double anguloRozamiento;
    protected double coeficienteEmpujeActivo;
    protected double pesoTierras;
    protected double alturaTierras;
    protected double empujeEnBase;
    protected double empujeTotal;
    protected double momentoBaseTierras;

    //CONSTRUCTOR POR DEFECTO
    public Terreno(){
        
        
    }
    
    
    //CONSTRUCTOR COPIA
    public Terreno(Terreno t){
        this.radianesInicio=t.getRadianesInicio();
        this.anguloRozamiento=t.getAnguloRozamiento();
        this.coeficienteEmpujeActivo=t.getCoeficienteEmpujeActivo();
        this.pesoTierras=t.getPesoTierras();
        this.alturaTierras=t.getAlturaTierras();
        this.empujeEnBase=t.getEmpujeEnBase();
        this.empujeTotal=t.getEmpujeTotal();
        this.momentoBaseTierras=t.getMomentoBaseTierras();
    }
    
    
    //CONSTRUCTOR DATOS A USAR
    public Terreno(double angRoza, double pesoT, double altT){
        // Degrees per radian, so dividing anguloRozamiento by it gives radians for Math.sin.
        this.radianesInicio=180/Math.PI;
        this.anguloRozamiento=angRoza; //Grados
        // For 30 degrees sin is 0.5, giving (1 − 0.5)/(1 + 0.5) = 1/3.
        this.coeficienteEmpujeActivo=(1-Math.sin(this.anguloRozamiento/this.radianesInicio))/(1+Math.sin(this.anguloRozamiento/this.radianesInicio));
        this.pesoTierras=pesoT; //(KN/m3)
        this.alturaTierras=altT; //(m)
        // Pressure grows linearly with depth; with 1/3, 18 kN/m3 and 6 m it is 36 kN/m2 at the
        // base.
        this.empujeEnBase=this.coeficienteEmpujeActivo*this.pesoTierras*this.alturaTierras; //(KN/m2)
        // Area of that triangular pressure diagram: 36·6/2 = 108 kN/m.
        this.empujeTotal=this.coeficienteEmpujeActivo*this.pesoTierras*this.alturaTierras*this.alturaTierras/2; //(KN/m)
        // The resultant of a triangular load acts at a third of the height, so 108·6/3 = 216 kNm/m
        // about the base.
        this.momentoBaseTierras=this.empujeTotal*this.alturaTierras/3; //(KNm/m)
    }
    


    //----------------------GETTERS Y SETTERS -------------------------
    public double getRadianesInicio() {
        return radianesInicio;
    }

    public void setRadianesInicio(double radianesInicio) {
        this.radianesInicio = radianesInicio;
    }

    public double getAnguloRozamiento() {
        return anguloRozamiento;
    }

    public void setAnguloRozamiento(double anguloRozamiento) {
        this.anguloRozamiento = anguloRozamiento;
    }

    public double getCoeficienteEmpujeActivo() {
        return coeficienteEmpujeActivo;
    }

    public void setCoeficienteEmpujeActivo(double coeficienteEmpujeActivo) {
        this.coeficienteEmpujeActivo = coeficienteEmpujeActivo;
    }

    public double getPesoTierras() {
        return pesoTierras;
    }

    public void setPesoTierras(double pesoTierras) {
        this.pesoTierras = pesoTierras;
    }

    public double getAlturaTierras() {
        return alturaTierras;
    }

    public void setAlturaTierras(double alturaTierras) {
        this.alturaTierras = alturaTierras;
    }

    public double getEmpujeEnBase() {
        return empujeEnBase;
    }

    public void setEmpujeEnBase(double empujeEnBase) {
        this.empujeEnBase = empujeEnBase;
    }

    public double getEmpujeTotal() {
        return empujeTotal;
    }

    public void setEmpujeTotal(double empujeTotal) {
        this.empujeTotal = empujeTotal;
    }

    public double getMomentoBaseTierras() {
        return momentoBaseTierras;
    }

    public void setMomentoBaseTierras(double momentoBaseTierras) {
        this.momentoBaseTierras = momentoBaseTierras;
    }

}
