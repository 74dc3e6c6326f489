/*
 * Works out the weight of one box module and of its two fills, where each weight acts measured
 * from the intrados face, and the stabilizing moment each gives, then scales the per-module sums
 * by numero. Geometry and fill densities are kept per object, while the module height, the module
 * width and the shell density are read from the Relleno it holds. CalcularTodo runs the steps in
 * the order they depend on each other: the shell weight before its centroid, which divides by it,
 * and every weight and arm before the moments that multiply them. Results sit in fields, so
 * changing an input through a setter or through the Relleno leaves them stale until the next
 * CalcularTodo.
 */
package cylalix;

public class Modulos {

    //VARIABLES INFORMACION GENERAL

    //DATOS INTRODUCIDOS POR EL USUARIO
    private String nombre;
    /**
     * Multiplies the cubeta fill volume in PesoRellenoCubeta; denRellContracubeta does the same
     * for the contracubeta fill in PesoRellenoContracubeta.
     */
    private double denRellCubeta;
    private double denRellContracubeta;
    /**
     * Runs from the intrados face to the far face of the trasdos plate; the shell centroid and
     * both fill arms are measured along it from the intrados face.
     */
    private double longitud; //(m)
    /**
     * Neither constructor sets numero, so it stays 0 until setNumero is called, and PesoTotal and
     * MomentoEstabilizadorTotal then come out 0.
     */
    private double numero; //numero de modulos utilizados del mismo tipo
    private double espesorPlacaIntrados;
    private double espesorPlacaTrasdos;
    private double espesorLateralCajon;
    /**
     * Multiplies the lateral wall volumes and, times espesorLateralCajon, is subtracted from the
     * module width to leave the width the fills occupy.
     */
    private int numeroLaterales;
    private double anchoLaterales;
    private double espesorLosaCajon;
    private double espesorCostillaTrans;
    private double anchoContracubeta;
    private double ancho; //ancho de un modulo
    
    //DATOS HEREDADOS POR EL RELLENO
    private Relleno relleno;
    
    //PESO Y MOMENTO ESTABILIZADOR MODULO VACIO
    private double Pesoporcubeta;
    /**
     * Centroid of the empty shell measured from the intrados face; it is the weighted moment
     * divided by Pesoporcubeta, so it only means something after PesoporCubeta has run.
     */
    private double Ycdg;
    private double MomEstabilizadorPesocub;
    
    //PESO Y MOMENTO ESTABILIZADOR RELLENOS
    private double PesoRellenoContracub;
    private double BrazoRellenoContracub;
    private double MomEstabilizadorRellenoContracub;
    private double PesoRellenoCubeta;
    private double BrazoRellenoCubeta;
    private double MomEstabilizadorRellenoCubeta;
    
    //PESO Y MOMENTO ESTABILIZADOR TOTAL
    private double MomentoEstabilizadorTotal;
    private double PesoTotal;

    
    /**
     * Copies geometry and fill densities from m but takes a new name and Relleno; numero and all
     * computed results are not copied, so they start at 0 and CalcularTodo has to run on the copy.
     */
    public Modulos(Modulos m, String nom, Relleno r) {
        this.nombre = nom;
        this.denRellCubeta = m.getDenRellCubeta();
        this.denRellContracubeta = m.getDenRellContracubeta();
        this.longitud = m.getLongitud();
        this.espesorPlacaIntrados = m.getEspesorPlacaIntrados();
        this.espesorPlacaTrasdos = m.getEspesorPlacaTrasdos();
        this.espesorLateralCajon = m.getEspesorLateralCajon();
        this.numeroLaterales = m.getNumeroLaterales();
        this.anchoLaterales = m.getAnchoLaterales();
        this.espesorLosaCajon = m.getEspesorLosaCajon();
        this.espesorCostillaTrans = m.getEspesorCostillaTrans();
        this.anchoContracubeta = m.getAnchoContracubeta();
        this.ancho = m.getAncho();
        this.relleno = r;
    }
        
        
    /**
     * Stores the inputs only; the weights, arms and moments stay 0 until CalcularTodo runs.
     */
    public Modulos(String nom, double denCubeta, double denContra, double longi, double espIntrados, double espTras, double espLateral, int numLateral, double anchoLateral, double espLosaCajon, double espCostillaTrans, double anchoContra, double anchoM, Relleno r){
        this.nombre=nom;
        this.denRellCubeta=denCubeta;
        this.denRellContracubeta=denContra;
        this.longitud=longi;
        this.espesorPlacaIntrados=espIntrados;
        this.espesorPlacaTrasdos=espTras;
        this.espesorLateralCajon=espLateral;
        this.numeroLaterales=numLateral;
        this.anchoLaterales=anchoLateral;
        this.espesorLosaCajon=espLosaCajon;
        this.espesorCostillaTrans=espCostillaTrans;
        this.anchoContracubeta=anchoContra;
        this.ancho=anchoM;
        this.relleno=r;
    }

    /**
     * Returns the same Relleno object given to the constructor, which is held without copying, so
     * changes made to it show in the next calculation.
     */
    public Relleno getRelleno() {
        return relleno;
    }
    
    public double getAncho(){
        return ancho;
    }
    

    /**
     * Shell volume is three plates of thickness espesorPlacaIntrados, espesorCostillaTrans and
     * espesorPlacaTrasdos across the full width, plus the slab over longitud, plus numeroLaterales
     * walls through the cubeta band (anchoLaterales) and through the contracubeta band
     * (anchoContracubeta), all times the density. Example: height 3 and slab 0.5 give dif 2.5;
     * plates of 0.2 and width 4 give 6; slab 0.5·4·5 = 10; two walls 0.2 thick give 2.5·2·2·0.2 =
     * 2 and 2.5·1·2·0.2 = 1 for bands 2 and 1; 19 times density 25 is 475.
     */
    public void PesoporCubeta(){
        // Height of walls and fills above the slab; it turns negative if the slab is thicker than
        // alturaporModulo, and the wall terms then subtract.
        double dif=relleno.getAlturaporModulo()-this.espesorLosaCajon;
        this.Pesoporcubeta=((dif)*(this.espesorPlacaIntrados+this.espesorCostillaTrans+this.espesorPlacaTrasdos)*(this.relleno.getAnchoModulo())+this.espesorLosaCajon*(this.relleno.getAnchoModulo())*this.longitud+(this.anchoLaterales)*(dif)*(this.numeroLaterales)*(this.espesorLateralCajon)+(this.anchoContracubeta)*(dif)*(this.numeroLaterales)*(this.espesorLateralCajon))*(this.relleno.getDensidadHormigonCubeta());
    }
    
    /**
     * Each shell piece's volume is multiplied by the distance of its centroid from the intrados
     * face: intrados plate at half its thickness, the costilla just past the cubeta band, the
     * trasdos plate half its thickness short of longitud, the slab at longitud/2, the cubeta-band
     * walls mid-band and the contracubeta-band walls at the arm BrazoRellenoContracubeta uses.
     * With the PesoporCubeta example: 0.2 + 4.6 + 9.8 + 25 + 2.4 + 4.3 = 46.3, and 46.3/19 ≈ 2.44.
     */
    public void YcdgrespectIntrados(){
        double dif=relleno.getAlturaporModulo()-this.espesorLosaCajon;
        // The density multiplies the moment sum and is also inside Pesoporcubeta, so it cancels;
        // with Pesoporcubeta still 0 the double division yields NaN or an infinity rather than an
        // exception.
        this.Ycdg=((dif)*(this.espesorPlacaIntrados*(this.espesorPlacaIntrados/2)+this.espesorCostillaTrans*(this.espesorPlacaIntrados+this.anchoLaterales+(this.espesorCostillaTrans/2))+this.espesorPlacaTrasdos*(this.longitud-(this.espesorPlacaTrasdos/2)))*(this.relleno.getAnchoModulo())+(this.espesorLosaCajon)*(this.relleno.getAnchoModulo())*this.longitud*this.longitud/(2)+(this.anchoLaterales)*(dif)*(this.numeroLaterales)*(this.espesorLateralCajon)*(this.espesorPlacaIntrados+(this.anchoLaterales/2))+(this.anchoContracubeta)*(dif)*(this.numeroLaterales)*(this.espesorLateralCajon)*(this.longitud-this.espesorPlacaTrasdos-(this.anchoContracubeta/2)))*(this.relleno.getDensidadHormigonCubeta())/this.Pesoporcubeta;
    }
    
    /**
     * Needs PesoporCubeta and YcdgrespectIntrados run first; in the example 475·46.3/19 = 1157.5.
     */
    public void MomentoEstabilizadorPesoCubeta(){
        this.MomEstabilizadorPesocub=this.Pesoporcubeta*this.Ycdg;
    }
    
    /**
     * Fill volume is wall height times the contracubeta band times the width left after the
     * lateral walls. Example: 2.5·1·(4 − 2·0.2) = 9, times density 20 gives 180.
     */
    public void PesoRellenoContracubeta(){
        double dif=relleno.getAlturaporModulo()-this.espesorLosaCajon;
        this.PesoRellenoContracub=dif*this.anchoContracubeta*(this.relleno.getAnchoModulo()-this.numeroLaterales*this.espesorLateralCajon)*this.denRellContracubeta;
    }
    
    /**
     * Middle of the contracubeta band, just inside the trasdos plate: 5 − 0.2 − 0.5 = 4.3 in the
     * example.
     */
    public void BrazoRellenoContracubeta(){
        this.BrazoRellenoContracub=this.longitud-this.espesorPlacaTrasdos-(this.anchoContracubeta/2);
    }
    
    /**
     * Also reads the cubeta fill weight and arm, so it must come after PesoRellenoCubeta and
     * BrazoRellenoCubeta, which is why CalcularTodo calls it after them. Example: 180·4.3 = 774
     * and 324·1.2 = 388.8.
     */
    public void MomentoEstabilizadorRellenos(){
        this.MomEstabilizadorRellenoContracub=this.PesoRellenoContracub*this.BrazoRellenoContracub;
        this.MomEstabilizadorRellenoCubeta=this.PesoRellenoCubeta*this.BrazoRellenoCubeta;
    }
    
    /**
     * Reads height and width from the r argument rather than the stored Relleno; CalcularTodo
     * passes the stored one. Example: 2.5·(4 − 0.4)·2·18 = 324.
     */
    public void PesoRellenoCubeta(Relleno r){
        this.PesoRellenoCubeta=(r.getAlturaporModulo()-this.espesorLosaCajon)*((r.getAnchoModulo()-this.numeroLaterales*this.espesorLateralCajon))*(this.anchoLaterales)*this.denRellCubeta; 
        
    }
    
    /**
     * Middle of the cubeta band next to the intrados plate: 0.2 + 2/2 = 1.2 in the example.
     */
    public void BrazoRellenoCubeta(){
        this.BrazoRellenoCubeta=this.espesorPlacaIntrados+(this.anchoLaterales/2);
    }

    /**
     * Reads numero when called and the three weights as last computed, so it is current only after
     * those steps have run.
     */
    public void PesoTotal(){
        this.PesoTotal=(this.numero)*(this.Pesoporcubeta+this.PesoRellenoContracub+this.PesoRellenoCubeta);
    }
    
    /**
     * Not scaled by numero: 475 + 180 + 324 = 979 in the example, or 0 before any calculation.
     */
    public double PesoPorModulo(){
        return (this.Pesoporcubeta+this.PesoRellenoContracub+this.PesoRellenoCubeta);
    }
    
    /**
     * Sum for one module, not scaled by numero: 1157.5 + 774 + 388.8 = 2320.3 in the example.
     */
    public double MomentoEstabilizadorPorModulo(){
        return (this.MomEstabilizadorPesocub+this.MomEstabilizadorRellenoContracub+this.MomEstabilizadorRellenoCubeta);
    }
    
    /**
     * Each call overwrites every computed field from the current inputs, so it can be repeated
     * after changing geometry, densities, numero or the Relleno.
     */
    public void CalcularTodo(){
        this.PesoporCubeta();
        this.YcdgrespectIntrados();
        this.MomentoEstabilizadorPesoCubeta();
        this.PesoRellenoContracubeta();
        this.BrazoRellenoContracubeta();
        this.PesoRellenoCubeta(this.relleno);
        this.BrazoRellenoCubeta();
        this.MomentoEstabilizadorRellenos();
        this.PesoTotal();
        // The total moment has no step method of its own and is only written here.
        this.MomentoEstabilizadorTotal=(this.numero)*this.MomentoEstabilizadorPorModulo();
    }
    
    
    
    
    
    //GETTERS Y SETTERS
    
    public String getNombre() {
        return nombre;
    }

    public double getDenRellCubeta() {
        return denRellCubeta;
    }

    public void setDenRellCubeta(double denRellCubeta) {
        this.denRellCubeta = denRellCubeta;
    }

    public double getDenRellContracubeta() {
        return denRellContracubeta;
    }

    public void setDenRellContracubeta(double denRellContracubeta) {
        this.denRellContracubeta = denRellContracubeta;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public double getNumero() {
        return numero;
    }

    /**
     * PesoTotal and MomentoEstabilizadorTotal are stored, not computed on read, so a new numero
     * shows in them only after the next CalcularTodo.
     */
    public void setNumero(double numero) {
        this.numero = numero;
    }

    public double getEspesorPlacaIntrados() {
        return espesorPlacaIntrados;
    }

    public void setEspesorPlacaIntrados(double espesorPlacaIntrados) {
        this.espesorPlacaIntrados = espesorPlacaIntrados;
    }

    public double getEspesorPlacaTrasdos() {
        return espesorPlacaTrasdos;
    }

    public void setEspesorPlacaTrasdos(double espesorPlacaTrasdos) {
        this.espesorPlacaTrasdos = espesorPlacaTrasdos;
    }

    public double getEspesorLateralCajon() {
        return espesorLateralCajon;
    }

    public void setEspesorLateralCajon(double espesorLateralCajon) {
        this.espesorLateralCajon = espesorLateralCajon;
    }

    public int getNumeroLaterales() {
        return numeroLaterales;
    }

    public void setNumeroLaterales(int numeroLaterales) {
        this.numeroLaterales = numeroLaterales;
    }

    public double getAnchoLaterales() {
        return anchoLaterales;
    }

    public void setAnchoLaterales(double anchoLaterales) {
        this.anchoLaterales = anchoLaterales;
    }

    public double getEspesorLosaCajon() {
        return espesorLosaCajon;
    }

    public void setEspesorLosaCajon(double espesorLosaCajon) {
        this.espesorLosaCajon = espesorLosaCajon;
    }

    public double getEspesorCostillaTrans() {
        return espesorCostillaTrans;
    }

    public void setEspesorCostillaTrans(double espesorCostillaTrans) {
        this.espesorCostillaTrans = espesorCostillaTrans;
    }

    public double getAnchoContracubeta() {
        return anchoContracubeta;
    }

    public void setAnchoContracubeta(double anchoContracubeta) {
        this.anchoContracubeta = anchoContracubeta;
    }

    public double getPesoporcubeta() {
        return Pesoporcubeta;
    }

    /**
     * Setters of computed fields like this one are overwritten by the next CalcularTodo; until
     * then, a value set here feeds the Ycdg, moment and total steps that read it.
     */
    public void setPesoporcubeta(double Pesoporcubeta) {
        this.Pesoporcubeta = Pesoporcubeta;
    }

    public double getYcdg() {
        return Ycdg;
    }

    public void setYcdg(double Ycdg) {
        this.Ycdg = Ycdg;
    }

    public double getMomEstabilizadorPesocub() {
        return MomEstabilizadorPesocub;
    }

    public void setMomEstabilizadorPesocub(double MomEstabilizadorPesocub) {
        this.MomEstabilizadorPesocub = MomEstabilizadorPesocub;
    }

    public double getPesoRellenoContracub() {
        return PesoRellenoContracub;
    }

    public void setPesoRellenoContracub(double PesoRellenoContracub) {
        this.PesoRellenoContracub = PesoRellenoContracub;
    }

    public double getBrazoRellenoContracub() {
        return BrazoRellenoContracub;
    }

    public void setBrazoRellenoContracub(double BrazoRellenoContracub) {
        this.BrazoRellenoContracub = BrazoRellenoContracub;
    }

    public double getMomEstabilizadorRellenoContracub() {
        return MomEstabilizadorRellenoContracub;
    }

    public void setMomEstabilizadorRellenoContracub(double MomEstabilizadorRellenoContracub) {
        this.MomEstabilizadorRellenoContracub = MomEstabilizadorRellenoContracub;
    }

    public double getPesoRellenoCubeta() {
        return PesoRellenoCubeta;
    }

    public void setPesoRellenoCubeta(double PesoRellenoCubeta) {
        this.PesoRellenoCubeta = PesoRellenoCubeta;
    }

    public double getBrazoRellenoCubeta() {
        return BrazoRellenoCubeta;
    }

    public void setBrazoRellenoCubeta(double BrazoRellenoCubeta) {
        this.BrazoRellenoCubeta = BrazoRellenoCubeta;
    }

    public double getMomEstabilizadorRellenoCubeta() {
        return MomEstabilizadorRellenoCubeta;
    }

    public void setMomEstabilizadorRellenoCubeta(double MomEstabilizadorRellenoCubeta) {
        this.MomEstabilizadorRellenoCubeta = MomEstabilizadorRellenoCubeta;
    }

    public double getMomentoEstabilizadorTotal() {
        return MomentoEstabilizadorTotal;
    }

    public void setMomentoEstabilizadorTotal(double MomentoEstabilizadorTotal) {
        this.MomentoEstabilizadorTotal = MomentoEstabilizadorTotal;
    }

    public double getPesoTotal() {
        return PesoTotal;
    }

    public void setPesoTotal(double PesoTotal) {
        this.PesoTotal = PesoTotal;
    }



    
}
