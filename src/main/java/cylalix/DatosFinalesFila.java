/*
 * Holds and computes the results for one row ("Cajón") of a wall built from stacked modules: its
 * module, levels, plan offsets, backfill weight, static and seismic earth thrusts, stabilising and
 * overturning moments, and a stability verdict. Rows live in one list with index 0 at the bottom;
 * most methods take that list and this row's index, and read values already stored on the rows
 * above (index + 1 onward). Almost every getter computes a value, caches it in a field and returns
 * it, and later getters read those fields. Calls must therefore follow the dependency order:
 * calcularHTsuperior, then geometry, soil weight, thrusts, moments, eccentricity and the
 * criterion.
 */
package cylalix;

import java.util.List;

public class DatosFinalesFila {
    
    private String designacion;
    private String tierras;
    private String tipoModulo;
    private String situacion;
    private double HTsuperior;
    private double HTinferior;
    private double decalaje;
    private double peso;
    private double pesoAcumulado;
    private double anchoMod;
    private double anchoSolape;
    /**
     * -1 means the row has no tray; getOrdenadaBorde counts it as zero width.
     */
    private double anchoBandeja;
    /**
     * Stays -1 until getOrdenadaBordeModulo runs on a row with a nonzero top, and
     * getdifOrdenadaBordeModulo skips that -1.
     */
    private double ordenadaBordeModulo;
    private double ordenadaBorde;
    private double altura;
    private double difOrdenadaBandeja;
    private double difOrdenadaModulo;
    private double OrdenadaMayor;
    private double hOrdenadaMayor;
    private double pesoTierras;
    private double brazoTierrasBase;
    private double brazoTierrasMod;
    private double Edest;
    private double MdesestSS;
    private double Ead;
    private double esfuerzoDif;
    private double presionDifKg;
    private double presionDifNewtons;
    private double MadMod;
    private double MdesestMod;
    private double Mestmodulo;
    private double MestAcumulado;
    private double Mesttierras;
    private double MestDecalajeMuro;
    private double MestDecalajeBase;
    private double MestabilidadMod;
    private double MestAcumBase;
    private double MestabilidadBase;
    private double eModulo;
    private double anchoModuloEstabilidad;
    private double MestDecalajeAcumMuro;
    private String criterioEstabilidad;
    private Modulos modulo;
    private double pesoTierrasAcum;
    /**
     * Catalogue searched by module name; its first array's first element also supplies the
     * per-module width used by every thrust formula, so it cannot be empty.
     */
    List <Modulos[]> listaModulos;
    
    /**
     * Only the bottom level, label and catalogue are known here; the module, top level, weight and
     * width stay unset until calcularHTsuperior runs after setTipoMod.
     */
    public DatosFinalesFila(int num, double inferior, List <Modulos[]> lista){
        
        designacion="Cajón " + num;
        HTinferior=inferior;
        listaModulos=lista;
        anchoBandeja=-1;
        decalaje=0;
        ordenadaBordeModulo=-1;
        ordenadaBorde=0;
        difOrdenadaBandeja=0;
        difOrdenadaModulo=0;
        pesoTierrasAcum=0;
    }
    
    public void setTipoMod(String tipo){
        
        tipoModulo=tipo;
    }
    
    public String getTipoMod(){
        
        return tipoModulo;
    }
    
    /**
     * Finds the catalogue module named by tipoModulo, stores it with its length and weight, and
     * sets the top level to the bottom level plus the module's fill height per module. If no name
     * matches, HTsuperior keeps its previous value (0 for a new row) and the weight ends up 0.
     */
    public double calcularHTsuperior(){
        
        double pesoMod=0;
        int num=0;
        boolean salir=false;
        
        // salir only stops the outer loop, so the inner loop keeps scanning: with duplicate names,
        // the last match in the first array that contains the name wins.
        for(int i=0;i<listaModulos.size() && !salir;i++)
        {
            for(int j=0;j<listaModulos.get(i).length;j++)
            {
                Modulos mod=listaModulos.get(i)[j];
            
                if(mod.getNombre().equals(tipoModulo))
                {
                    modulo=mod;
                    HTsuperior=mod.getRelleno().getAlturaporModulo()+HTinferior;
                    pesoMod=mod.PesoPorModulo();
                    anchoMod=mod.getLongitud();
                    salir=true;
                }
            } 
        }
          
        // The weight counts only when the row has positive height, e.g. fill height 1.0 on bottom
        // 2.0 gives top 3.0 and peso = one module weight.
        if(HTsuperior - HTinferior > 0)
            num=1;
        
        peso=pesoMod*num;
        
        return HTsuperior;
        
    }
    
    public Modulos getModulo(){
        
        return modulo;
    }
    
    public String getDesignacion(){
        
        return designacion;
    }
    
    public double getHTinferior(){
        
        return HTinferior;
    }
    
    public void setHTinferior(double inf){
        
        HTinferior=inf;
    }
    
    public double getHTsuperior(){
        
        return HTsuperior;
    }
    
    public double getPeso(){
        
        return peso;
    }
    
    public void setPesoAcumulado(double peso){
        
        pesoAcumulado=peso;
    }
    
    public double getPesoAcumulado(){
        
        return pesoAcumulado;
    }
    
    public double getAnchoMod(){
        
        return anchoMod;
    }
    
    /**
     * Row 0 gets null. A nonzero decalaje always gives "Situación 3"; otherwise a module at least
     * as long as the one below gives "Situación 1" (e.g. 2.0 over 1.5) and a shorter one gives
     * "Situación 2".
     */
    public String getSituacionContacto(List <DatosFinalesFila> lista, int fila){
        
        situacion=null;
        
        if(fila!=0)
        {
            if(decalaje!=0)
                situacion="Situación 3";
            else if(anchoMod>=lista.get(fila-1).getAnchoMod())
                situacion="Situación 1";
            else
                situacion="Situación 2";
        }
        return situacion;
    }
    
    /**
     * Reads the situacion stored by getSituacionContacto, so that method must run first for the
     * same row. Row 0 keeps the previously stored overlap (0 for a new row).
     */
    public double getAnchoSolape(List <DatosFinalesFila> lista, int fila){
        
        if(fila!=0)
        {
            double anchoAnterior=lista.get(fila-1).getAnchoMod();
            
            if(situacion.equals("Situación 1"))
                anchoSolape=anchoAnterior;
            else if(situacion.equals("Situación 2"))
                anchoSolape=anchoMod;
            else
            {
                // With an offset, overlap is the lower module's length minus the offset, capped at
                // this module's length: 2.0 below, offset 0.5, length 1.2 gives min(1.5, 1.2) =
                // 1.2.
                if(anchoAnterior-decalaje <= anchoMod)
                    anchoSolape=anchoAnterior-decalaje;
                else 
                    anchoSolape=anchoMod;
            }
        }
        
        return anchoSolape;
    }
    
    public double getAnchoBandeja(){
        
        return anchoBandeja;
    }
    
    public void setAnchoBandeja(double ancho){
        
        anchoBandeja=ancho;
    }
    
    /**
     * Edge of the module alone, offset plus length; a row with zero top keeps the stored value.
     */
    public double getOrdenadaBordeModulo(){
        
        if(HTsuperior!=0)
            ordenadaBordeModulo=decalaje+anchoMod;
        return ordenadaBordeModulo;
    }
    
    public double getDecalaje(){
        
        return decalaje;
    }
    
    /**
     * Outer edge including the tray: offset 0.5, length 1.5, tray 0.3 gives 2.3; with no tray (-1)
     * it gives 2.0. A zero-top row keeps its stored value.
     */
    public double getOrdenadaBorde(){
        
        double ancho=anchoBandeja;
        
        if(anchoBandeja==-1)
            ancho=0;
        
        if(HTsuperior!=0)
            ordenadaBorde=decalaje+anchoMod+ancho;
        
        
        return ordenadaBorde;
    }
    
    /**
     * Returns the top level, not the row's own height.
     */
    public double getAltura(){
        
        altura=HTsuperior;
        
        return altura;
    }
    
    /**
     * Uses the stored edge, so getOrdenadaBorde must run first; a zero edge leaves the previous
     * difference in place.
     */
    public double getdifOrdenadaBandeja(double ordenaBordeAnt){
        
        if(ordenadaBorde!=0)
            difOrdenadaBandeja=ordenadaBorde-ordenaBordeAnt;
        
        
        return difOrdenadaBandeja;
    }
    
    /**
     * Uses the stored module edge, so getOrdenadaBordeModulo must run first.
     */
    public double getdifOrdenadaBordeModulo(double ordBordeModSig){
        
        if(ordenadaBordeModulo!=-1)
            difOrdenadaModulo=ordenadaBordeModulo-ordBordeModSig;
        
        
        return difOrdenadaModulo;
    }
    
    public List <Modulos[]> getListaModulos(){
        
        return listaModulos;
    }
    
    public void setDecalaje(double d){
        
        decalaje=d;
    }
    
    /**
     * Largest outer edge among the rows above this one only, floored at 0; 0 for the top row.
     */
    public double getOrdenadaMayor(List <DatosFinalesFila> lista, int fila){
        
        double max=0;
        
        for(int i=fila+1;i<lista.size();i++)
        {
            if(max < lista.get(i).getOrdenadaBorde())
                max= lista.get(i).getOrdenadaBorde();
        }
        
        OrdenadaMayor=max;
        return OrdenadaMayor;
    }
    
    /**
     * Scans every row, this one and those below included, for an outer edge exactly equal to the
     * stored OrdenadaMayor and keeps the highest top level among them, so getOrdenadaMayor must
     * run first.
     */
    public double getHordenadaMayor(List <DatosFinalesFila> lista, int fila){
        
        double alturaMayor=0;
        
        for(int i=0;i<lista.size();i++)
        {
            if(OrdenadaMayor == lista.get(i).getOrdenadaBorde() && alturaMayor < lista.get(i).getAltura())
            {
                alturaMayor = lista.get(i).getAltura();
            }
        }
        
        hOrdenadaMayor=alturaMayor;
        
        return hOrdenadaMayor;
    }
    
    /**
     * Backfill weight on the strip between this row's outer edge and the next row's, times the
     * soil depth above this row times the soil unit weight. The top row keeps its stored value (0
     * for a new row), and a zero-top row gets 0.
     */
    public double getPesoTierras(List <DatosFinalesFila> lista, int fila, Terreno terreno){
        
        double HTsuperiorUltimoCajon=lista.get(lista.size()-1).getHTsuperior();
        double pesoT = terreno.getPesoTierras();
            
        // Example when this edge sticks out beyond every row above: edges 2.3 and 1.8, wall top 6,
        // own top 2, unit weight 1.8 give 0.5 × 4 × 1.8 = 3.6.
        if (lista.size()> fila + 1){
        
            if(HTsuperior==0)
                pesoTierras=0;
            else if(ordenadaBorde>OrdenadaMayor)
                pesoTierras=(ordenadaBorde-lista.get(fila+1).getOrdenadaBorde())* (HTsuperiorUltimoCajon - HTsuperior) * pesoT; //Revisar pues incluye altura de muro en Tn/m²
            else
            {
                // Otherwise the depth runs only up to the top of the row holding the largest edge
                // above.
                double res=(ordenadaBorde-lista.get(fila+1).getOrdenadaBorde()) * (hOrdenadaMayor - HTsuperior) * pesoT;
                
                // A negative result switches to the next row's module edge without its tray; if
                // this edge is not beyond that either, pesoTierras keeps its previous value.
                if(res<0)
                {
                if(ordenadaBorde>lista.get(fila+1).getOrdenadaBordeModulo() )
                    pesoTierras=(ordenadaBorde-lista.get(fila+1).getOrdenadaBordeModulo() ) * (hOrdenadaMayor - HTsuperior) * pesoT; //Revisar pues incluye altura de muro en Tn/m²
                }else
                    pesoTierras=res;
                }
            }
    
    return pesoTierras;
    }
    
    private double getPesoTierras(){
        
        return pesoTierras;
    }
    
    /**
     * Sums the stored soil weights of this row and all rows above, so getPesoTierras must already
     * have run on each of them.
     */
    public double getPesoTierrasAcumulado(List <DatosFinalesFila> lista, int fila){
        
        pesoTierrasAcum=0;
        
        for(int i=fila;i<lista.size();i++)
        {
            pesoTierrasAcum=pesoTierrasAcum+lista.get(i).getPesoTierras();
        }
        
        return pesoTierrasAcum;
    }
    
    /**
     * Lever arm at the middle of the soil strip, e.g. edges 2.3 and 1.8 give 2.3 − 0.25 = 2.05; 0
     * with no soil or on the top row.
     */
    public double getBrazoTierrasBase(List <DatosFinalesFila> lista, int fila){
        
        if(pesoTierras==0 || lista.size()<=fila+1)
            brazoTierrasBase=0;
        else
            brazoTierrasBase=ordenadaBorde- ((ordenadaBorde-lista.get(fila+1).getOrdenadaBorde())/2);
        
        return brazoTierrasBase;
    }
    
    /**
     * Shifts the base arm by this row's offset, e.g. 2.05 − 0.5 = 1.55; it depends on
     * getBrazoTierrasBase having run.
     */
    public double getBrazoTierrasMod(){
        
        if(brazoTierrasBase==0)
            brazoTierrasMod=0;
        else
            brazoTierrasMod = brazoTierrasBase - decalaje ;
        
        return brazoTierrasMod;
            
    }
    
    /**
     * Static active thrust 0.5·Ka·γ·H² times the module width, where H runs from this row's bottom
     * to the top of the highest row. Example: Ka 0.33, γ 1.8, H 4, width 1 gives 0.5 × 0.33 × 1.8
     * × 16 = 4.752. A one-row list uses the row's own height.
     */
    public double getEdest(List <DatosFinalesFila> lista, Terreno terreno){
        
        double anchopormodulo = listaModulos.get(0)[0].getRelleno().getAnchoModulo();
        
        if (lista.size()> 1)
        {
        
            double HTsuperiorUltimoCajon= lista.get(lista.size()-1).getHTsuperior(); 
        
            Edest = anchopormodulo * (0.50 * terreno.getCoeficienteEmpujeActivo() * terreno.getPesoTierras() * Math.pow( (HTsuperiorUltimoCajon - HTinferior) , 2 ) ) ;
        }
        else
            Edest = anchopormodulo * ((0.5 * terreno.getCoeficienteEmpujeActivo() * terreno.getPesoTierras() * Math.pow((HTsuperior - HTinferior), 2) )) ;
    
    return  Edest;
    }
    
    /**
     * Same thrust times H/3, its lever arm about the row's bottom: 4.752 × 4 / 3 = 6.336.
     */
    public double getMdesestSS(List <DatosFinalesFila> lista, Terreno terreno){
        
        double anchopormodulo = listaModulos.get(0)[0].getRelleno().getAnchoModulo();
        
        if (lista.size()> 1)
        {
        
            double HTsuperiorUltimoCajon=lista.get(lista.size()-1).getHTsuperior();
            MdesestSS = anchopormodulo * ( 0.50 * terreno.getCoeficienteEmpujeActivo() * terreno.getPesoTierras() * Math.pow((HTsuperiorUltimoCajon - HTinferior ), 2 ) * ((HTsuperiorUltimoCajon - HTinferior)/3)  ) ;}
        else
            MdesestSS =   anchopormodulo * ((0.5 * terreno.getCoeficienteEmpujeActivo()  * terreno.getPesoTierras() * Math.pow((HTsuperior - HTinferior), 2) ) * (((HTsuperior - HTinferior)/3))) ;
    
    return  MdesestSS;
    }
    
    /**
     * Seismic thrust 0.5·γ·H² times (1 − Kv) times Kad and the module width, with H taken as in
     * getEdest.
     */
    public double getEad(List <DatosFinalesFila> lista, Terreno terreno, DatosDinamicos dinamicos){
        
        double anchopormodulo = listaModulos.get(0)[0].getRelleno().getAnchoModulo();
        
        if (lista.size()> 1)
        {
        
            double HTsuperiorUltimoCajon=lista.get(lista.size()-1).getHTsuperior();
            Ead= anchopormodulo * 0.5 * terreno.getPesoTierras() * Math.pow(( HTsuperiorUltimoCajon - HTinferior ), 2 ) * (1 - dinamicos.getKv()) * dinamicos.getKad() ;
        }
        else
            Ead =  anchopormodulo * 0.5 * terreno.getPesoTierras() * Math.pow( ( HTsuperior - HTinferior ), 2 ) * (1- dinamicos.getKv()) * dinamicos.getKad()  ;
    
    return Ead;
    }
    
    /**
     * Seismic surplus over the static thrust; both values must already be stored.
     */
    public double getIncrementoEad(){
        
        return Ead - Edest;
    }
    
    /**
     * Adds the stored values back together, which gives Ead.
     */
    public double getSumaEdestmasIncrementoEad(){
        
        return Edest+getIncrementoEad();
    }
    
    /**
     * Net thrust taken by this row: its total minus the total of the row above, e.g. 10 − 7 = 3.
     * It is 0 on the top row, and the row above must have its thrusts computed first.
     */
    public double getEsfuerzoDif(List <DatosFinalesFila> lista, int fila){
        
        if(lista.size()<=fila+1)
            esfuerzoDif=0;
        else{
            esfuerzoDif=getSumaEdestmasIncrementoEad()-lista.get(fila+1).getSumaEdestmasIncrementoEad();
        }
        
        return esfuerzoDif;
    }
    
    /**
     * Reads the stored esfuerzoDif, so getEsfuerzoDif must run first.
     */
    public double getPresionDifKg(){
        
        presionDifKg = esfuerzoDif / 10; //Revisar si la altura del muro debe incluirse
            
        return presionDifKg;
    }
    
    /**
     * Reads the stored presionDifKg, e.g. 0.3 × 9.8 × 10000 = 29400.
     */
    public double getPresionDifNewtons(){
        
        presionDifNewtons = presionDifKg * 9.8 * 10000; //Revisar si la altura del muro debe incluirse
            
        return presionDifNewtons;
    }
    
    /**
     * Overturning moment of the seismic surplus applied at 0.6 of H, e.g. 1.0 × 0.6 × 4 = 2.4.
     */
    public double getMadMod(List <DatosFinalesFila> lista){
        
        if (lista.size()> 1){
            double HTsuperiorUltimoCajon=lista.get(lista.size()-1).getHTsuperior();
            
            MadMod = getIncrementoEad() * 0.60 * (HTsuperiorUltimoCajon - HTinferior);    
        }else
            MadMod = getIncrementoEad() * 0.60 * (HTsuperior - HTinferior);
        
        return MadMod;
    }
    
    /**
     * Needs getMdesestSS and getMadMod to have run first.
     */
    public double getMdesestMod(){
        
        MdesestMod =MdesestSS + MadMod;
        
        return MdesestMod;
    }
    
    /**
     * Looks up the same module by name again, but stops at the first match. A zero-height row
     * contributes no moment.
     */
    public double getMestmodulo(){
        
        double momentoEstabilizador=0;
        boolean salir=false;
        
        for(int i=0;i<listaModulos.size() && !salir;i++)
        {
            for(int j=0;j<listaModulos.get(i).length && !salir;j++)
            {
                Modulos modulo=listaModulos.get(i)[j];
                
                if(modulo.getNombre().equals(tipoModulo))
                {
                    momentoEstabilizador=modulo.MomentoEstabilizadorPorModulo();
                    salir=true;
                }
            }
        }
        
        if(HTsuperior - HTinferior > 0)
            Mestmodulo = momentoEstabilizador;
        else
            Mestmodulo = 0;
        
        return Mestmodulo;
    }
    
    /**
     * Accumulated soil weight times the module-side arm; 0 when this row carries no soil of its
     * own. It needs getPesoTierrasAcumulado and getBrazoTierrasMod first.
     */
    public double getMesttierras(){
        
        Mesttierras=0;
        
        if (pesoTierras != 0)
            Mesttierras= pesoTierrasAcum * brazoTierrasMod;
        
        return Mesttierras;
    }
    
    /**
     * Adds this row's module and soil moments to the recursive total of every row above. Each
     * row's Mestmodulo and Mesttierras must already be stored, and each row's MestAcumulado is
     * overwritten on the way.
     */
    public double getMesAcumuladoMod(List <DatosFinalesFila> lista, int fila){
        
        if (lista.size()> fila + 1)
            MestAcumulado= Mestmodulo + Mesttierras + lista.get(fila + 1).getMesAcumuladoMod(lista, fila +1);
        else
            MestAcumulado= Mestmodulo + Mesttierras;
        
        return MestAcumulado;
    }
    
    /**
     * Weight of the row above (its accumulated module weight plus its recomputed soil weight)
     * times how far that row is offset past this one. Example: (10 + 3) × (0.6 − 0.2) = 5.2. The
     * top row gets 0.
     */
    public double getMestDecalajeMuro(List <DatosFinalesFila> lista, int fila, Terreno terreno){
        
        if(lista.size()> fila + 1)
        {
            MestDecalajeMuro = lista.get(fila + 1).getPesoAcumulado() + lista.get(fila+1).getPesoTierras(lista, fila+1, terreno);
            MestDecalajeMuro = MestDecalajeMuro * (lista.get(fila + 1).getDecalaje() - decalaje) ;
        }else
            MestDecalajeMuro = 0;
        
        return MestDecalajeMuro;
    }
    
    /**
     * Sums the stored offset moments of this row and every row above except the top one, whose
     * term is always 0. Each row's getMestDecalajeMuro must run first.
     */
    public double getMestDecalajeAcumMuro(List <DatosFinalesFila> lista, int fila){
        
        if(lista.size()> fila + 1){
            MestDecalajeAcumMuro = MestDecalajeMuro + lista.get(fila + 1).getMestDecalajeAcumMuro(lista, fila+1);
        }else
            MestDecalajeAcumMuro = 0;
        
        return MestDecalajeAcumMuro;
    }
    
    /**
     * Own module and soil weight times this row's offset, e.g. (8 + 2) × 0.5 = 5.
     */
    public double getMestDecalajeBase(){
        
        MestDecalajeBase=( peso + pesoTierras ) * decalaje ;
        
        return MestDecalajeBase;
    }
    
    /**
     * Needs getMesAcumuladoMod and getMestDecalajeAcumMuro first.
     */
    public double getMestabilidadMod(){
        
        MestabilidadMod= MestAcumulado + MestDecalajeAcumMuro;
        
        return MestabilidadMod;
    }
    
    public double getMestabilidadBase(){
        
        MestabilidadBase= Mestmodulo + Mesttierras + MestDecalajeBase;
        
        return MestabilidadBase;
    }
    
    /**
     * Recursive sum of the stored base moments of this row and every row above;
     * getMestabilidadBase must have run on each.
     */
    public double getMestAcumBase(List <DatosFinalesFila> lista, int fila){
        
        if(lista.size()>fila + 1){
            MestAcumBase = MestabilidadBase + lista.get(fila+1).getMestAcumBase(lista, fila+1);
        }else
            MestAcumBase = MestabilidadBase;
        
        return MestAcumBase;
    }
    
    public double getIncrementoMBase(){
        
        return MestAcumBase - MdesestMod;
    }
    
    public double getIncrementoMModulo(){
        
        return MestabilidadMod - MdesestMod;
    }
    
    /**
     * Eccentricity: net moment over the total vertical load, e.g. 12 / (20 + 4) = 0.5. A zero load
     * gives an infinite or NaN result under double arithmetic.
     */
    public double getEmodulo(){
        
        eModulo = getIncrementoMModulo() / (pesoAcumulado + pesoTierrasAcum);
        
        return eModulo;
    }
    
    public double getPesoAcumuladoEsta(){
        
        return pesoTierrasAcum+ pesoAcumulado;
        
    }
    
    /**
     * Width for the check comes from the module's getAncho, not the getLongitud stored in
     * anchoMod; it stays 0 when the base moment is 0.
     */
    public double getAnchoModuloEstabilidad(){
        
        anchoModuloEstabilidad=0;
        boolean salir=false;
        
        if (MestabilidadBase != 0){ 
            for(int i=0;i<listaModulos.size() && !salir;i++)
            {
                for(int j=0;j<listaModulos.get(i).length && !salir;j++)
                {
                    Modulos modulo=listaModulos.get(i)[j];

                    if(modulo.getNombre().equals(tipoModulo))
                    {
                        anchoModuloEstabilidad=modulo.getAncho();
                        salir=true;
                    }
                }
            }
        }
        
        return anchoModuloEstabilidad;
    }
    
    /**
     * An empty text marks a row with no base moment. Otherwise the verdict is "INESTABILIDAD" for
     * a negative eccentricity, and "CUMPLE" when offset plus eccentricity stays inside the module
     * width (0.2 + 0.5 < 1.0). Anything else asks to redimension. getEmodulo and
     * getAnchoModuloEstabilidad must run first.
     */
    public String getCriterioEstabilidad(){
        
        if(MestabilidadBase == 0)
            criterioEstabilidad="";
        else if(eModulo < 0)
            criterioEstabilidad="INESTABILIDAD";
        else if(decalaje + eModulo < anchoModuloEstabilidad)
            criterioEstabilidad="CUMPLE";
        else
            criterioEstabilidad="Redimensione, exceso de decalaje o bandeja";
        
        return criterioEstabilidad;
    }
    
    /**
     * Returns the situacion stored by the two-argument overload without recomputing it.
     */
    public String getSituacionContacto(){
        
        return situacion;
    }
    
    public double getAnchoSolape(){
        
        return anchoSolape;
    }
    
    /**
     * Public access to the stored soil weight, with no recomputation.
     */
    public double pesoTierras(){
        
        return pesoTierras;
    }
}
