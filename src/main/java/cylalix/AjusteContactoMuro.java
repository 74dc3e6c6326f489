/*
 * Checks the contact between a box and the box below it and, when needed, searches for a
 * compressed depth and peak stress that balance the load. The constructor reads the section
 * geometry from the lower box and adjusts it by the upper box's contact situation string. The
 * private getAcm methods build area, centroid, inertia and load values on demand from those
 * fields. calcularAjuste uses them to get the trasdos-face stress and, if it is negative, runs a
 * grid search over depth and stress. Afterwards getAcmA and getAcmT return the results.
 */
package cylalix;

/*
 * Clase que realiza los ajustes finales del contacto entre dos cajones. Calcula el ancho y la tensión
 * para que la distribución de tensiones sea compatible con el equilibrio estático.
 * El constructor recibe el cajon inferior de referencia y el cajon que se quiere ajustar.
 */
public class AjusteContactoMuro {



    private double espesorIntrados;
    private double espesorTrasdos;
    private double espesorParedesLaterales;
    private double espesorContracubeta;
    private double anchoContracubeta;
    
    /**
     * Results of calcularAjuste: -1 when the trasdos stress is not negative, -2 when the search
     * stops because the depth exceeds the section height, and otherwise the best depth and stress
     * found.
     */
    private double Afinal;
    private double Tfinal;
    
    /**
     * Height of the section across the wall, from the trasdos face to the intrados face. Every
     * offset and lever arm below is measured along this direction.
     */
    private double anchoTransversal;
    
    private DatosFinalesFila cajonInf;  //modulo de referencia (2º seccion) y el situado en la cajera
    private DatosFinalesFila cajonActual;  //cajon que se quiere ajustar
    
    private double longitud;
    /**
     * Full width of the box, taken from the lower module's relleno. The plates span this width
     * less the two side walls, 2*espesorParedesLaterales.
     */
    private double ancho;
    
  
    public AjusteContactoMuro(DatosFinalesFila ant, DatosFinalesFila actual){
        cajonInf=ant;
        cajonActual=actual;
       
        ancho=cajonInf.getModulo().getRelleno().getAnchoModulo();
      
        // All geometry is copied into primitive fields here, once. Later changes to either module
        // are not seen unless a new object is built.
        definirVariables();
    }
    
    private void definirVariables(){
        Afinal=0;
        Tfinal=0;
        
        // Switching on a null string throws NullPointerException. A situation that matches no case
        // keeps all the lower-module defaults unchanged.
        String situacion=cajonActual.getSituacionContacto();
    
        // por defecto datos fijos y que dependen del modulo inferior de referencia
        longitud=cajonInf.getModulo().getLongitud();
        anchoTransversal=cajonInf.getAnchoSolape();
        anchoContracubeta=cajonInf.getModulo().getAnchoContracubeta();
        espesorIntrados=cajonInf.getModulo().getEspesorPlacaIntrados();
        espesorTrasdos=cajonInf.getModulo().getEspesorPlacaTrasdos();
        espesorParedesLaterales=cajonInf.getModulo().getEspesorLateralCajon();
        espesorContracubeta=cajonInf.getModulo().getEspesorCostillaTrans();
            
        // Each case changes only some defaults: Situación 1 takes the height from the upper
        // module, Situación 2 drops the trasdos plate and the contracubeta offset, and Situación 3
        // drops the intrados plate.
        switch(situacion){
             case "Situación 1": {
                 //el ancho transversal es el del modulo actual
                 anchoTransversal=cajonActual.getModulo().getLongitud();
                 break;
             }
             case "Situación 2": {
                 anchoContracubeta=0;
                 espesorTrasdos=0;
                 // The contracubeta counts as a 0.1 plate only when the overlap leaves 0.75 or
                 // less. For example, longitud 2 and solape 1.5 leave 0.5, so the thickness is
                 // 0.1. A solape of 1 leaves 1.0, so the thickness is 0.
                 if(longitud-cajonActual.getAnchoSolape()>.75)
                     espesorContracubeta=0;
                 else    
                     espesorContracubeta=.1;
                 break;
             }
            
             case "Situación 3": {
                 
                 espesorIntrados=0;
                 //espesor contracubeta depende del solape con el modulo inferior
                 if(longitud-cajonActual.getAnchoSolape()>.75)
                     espesorContracubeta=0;
                 else    
                     espesorContracubeta=.1;
                 
                 break;
             }
        }
            
       
    }
    
   /********************DATOS A CALCULAR LA TENSION EN LA SECCION********************/
    private double getAcmAnchoCubeta(){
        // Clear depth left after removing the plates and the contracubeta offset. calcularAjuste
        // uses its absolute value as the starting depth of the search.
        return anchoTransversal-anchoContracubeta-espesorIntrados-espesorTrasdos-espesorContracubeta;
    }
    
    /**
     * First moment of area about the trasdos face (y=0), with the intrados face at
     * y=anchoTransversal. The two walls act at mid-height, the intrados plate near the top, the
     * trasdos plate at espesorTrasdos/2, and the contracubeta above the trasdos plate plus the
     * contracubeta offset.
     */
    public double getAcmMomRespIntrados(){
        //le resto los espesores a ancho
        double tmp=ancho-(2*espesorParedesLaterales);
        //parte cerrada
        double MomRespIntrados=anchoTransversal*2* espesorParedesLaterales *(anchoTransversal/2);
        MomRespIntrados+= tmp*espesorIntrados*((espesorIntrados/2)+anchoTransversal-espesorIntrados);
        MomRespIntrados+=tmp*espesorContracubeta*(anchoContracubeta+espesorTrasdos+(espesorContracubeta/2));        
        MomRespIntrados+=tmp*espesorTrasdos*(espesorTrasdos/2);        
    
        return MomRespIntrados;
    }
    
    
    /**
     * Uses the same four parts as the first moment, so dividing one by the other gives a
     * consistent centroid. A part with zero thickness adds nothing.
     */
    private double getAcmArea(){
        //le resto los espesores a ancho que son paralelos al intrados
        double tmp=ancho-(2*espesorParedesLaterales);
        //parede cerrada: 
            double res= anchoTransversal*2* espesorParedesLaterales+espesorIntrados*tmp;
        //contracubeta
            res+=espesorContracubeta*tmp;
        //trasdos (algunos modulos puede no haber)
            res+=espesorTrasdos*tmp;
        return res;
    }
    
    //calcular y del cdg
    private double getAcmYcdg(){
        // Worked example: ancho 2, walls 0.2, height 3, intrados, trasdos and contracubeta 0.1,
        // offset 1. This gives area 1.68 and first moment 2.464, so Ycdg is about 1.467 from the
        // trasdos face.
        return getAcmMomRespIntrados()/getAcmArea();
    }
    
    
    private double getAcmIparedes(){
        // Two walls of thickness e and height h, each with e*h^3/12, give the 1/6 factor.
        return (1.0/6)* espesorParedesLaterales*Math.pow(anchoTransversal,3);
    }
    
    private double getAcmIintrados(){
        return (1.0/12)*(ancho-(2*espesorParedesLaterales))*Math.pow(espesorIntrados,3);
        
    }
    
    private double getAcmItrasdos(){
        return (1.0/12)*(ancho-(2*espesorParedesLaterales))*Math.pow(espesorTrasdos,3);
        
    }

    
    private double getAcmIcontracubeta() {
        return (1.0/12)*(ancho-(2*espesorParedesLaterales))*Math.pow(espesorContracubeta,3);
    }

    
    private double getAcmIparedcdg() {
        // Parallel-axis shift of both walls from their mid-height to the section centroid. The
        // wall area is 2*e*h.
        return getAcmIparedes()+anchoTransversal*2* espesorParedesLaterales *Math.pow((anchoTransversal/2)-getAcmYcdg(), 2);
    }

    
    private double getAcmIintradoscdg() {
        double Iintra=getAcmIintrados();
        // The intrados plate centroid sits at anchoTransversal-espesorIntrados/2. The longer
        // expression reduces to that value.
        double tmp=Math.pow(anchoTransversal-espesorIntrados+(espesorIntrados/2)-getAcmYcdg(), 2);
        Iintra+=espesorIntrados*(ancho-(2*espesorParedesLaterales))*tmp;
        
        return Iintra;
    }

    private double getAcmItrasdoscdg() {
        double Itras=getAcmItrasdos();
        double tmp=(ancho-(2*espesorParedesLaterales));
        return Itras+espesorTrasdos*tmp*Math.pow(getAcmYcdg()-(espesorTrasdos/2),2);
    }

    
    private double getAcmIcontracubetacdg() {
        double tmp=(ancho-(2*espesorParedesLaterales));
        double tmp2=(getAcmYcdg()-(espesorContracubeta/2+anchoContracubeta+espesorTrasdos));
        return getAcmIcontracubeta()+espesorContracubeta*tmp*Math.pow(tmp2,2);
    }

    
    /**
     * Inertia of the whole section about its centroid. Every part calls getAcmYcdg again, so the
     * centroid is recomputed for each part.
     */
    private double getAcmIcdg() {
        return getAcmIparedcdg()+getAcmIintradoscdg()+getAcmItrasdoscdg()+getAcmIcontracubetacdg();
    }
    
    /*N,Mom,I, e volcador, gravedad, Mred=>Mvolcador-Mgravedad*/
    
    private double getAcmN(){
        // Axial load on the contact: accumulated box weight plus earth weight, both from the upper
        // box.
        return cajonActual.getPesoAcumulado()+cajonActual.pesoTierras();
    }
    
    private double getAcmMomento(){
        return cajonActual.getIncrementoMModulo();
    }
    

    private double getAcmEVolcador(){
        // Load eccentricity M/N. When N is zero, Java double division gives an infinite or NaN
        // value, and that value spreads into every later figure.
        return getAcmMomento()/getAcmN();
    }
    
    
    private double getAcmEGravedad() {
        // Distance from the centroid to the point where N acts. It is measured as the
        // intrados-side centroid distance less the eccentricity, and it gives the moment about the
        // centroid below.
        return anchoTransversal-getAcmYcdg()-getAcmEVolcador();
    }
    
    
    private double getAcmMomentoReflectorCdg(){
        return getAcmN()*getAcmEGravedad();
    }
    
    private double getTensionIntrados(){
        double tmp=getAcmMomentoReflectorCdg()*(anchoTransversal-getAcmYcdg());
        // Axial stress plus bending stress at the intrados face, whose distance from the centroid
        // is anchoTransversal-Ycdg.
        return getAcmN()/getAcmArea() + (tmp/getAcmIcdg());
    }
    
    private double getTensionTrasdos(){
        double tmp=getAcmMomentoReflectorCdg()*(getAcmYcdg());
        // Same axial stress less the bending term at the trasdos face, whose distance from the
        // centroid is Ycdg. Only the sign of this value decides whether calcularAjuste searches.
        return getAcmN()/getAcmArea() - (tmp/getAcmIcdg());
    }
    
    /*************************************************************
     *******************CALCULAR AJUSTE **************************
     ***************************************************************/
    /*
     * Si el trasdos no esta en compresion, busca a fuerza bruta el ancho y la tension que
     * minimizan el error en el equilibrio de fuerzas y de momentos
     */

    public void calcularAjuste(int fila){
        // Elastic stress at the trasdos face. The search below runs only when it is negative.
        double tension=getTensionTrasdos();
        
        String situacion=cajonActual.getSituacionContacto();
        
       
       
        // The search starts at four times the elastic intrados stress and works down. For example,
        // an intrados stress of -0.5 gives Tinicial 2.
        double Tinicial= Math.abs(getTensionIntrados())*4;  //es una tension en compresion => cambio el signo
        double Ainicial=Math.abs(getAcmAnchoCubeta());
        
        
        double L1=0, L2=0, L3=0, L4=0;
        double A=0, B=0, C=0, D=0, E=0;
        double T1=0, T2=0, T3=0, T4=0;
        
        double eqFuerzas=0, eqMomentos=0;
        
        boolean parar=false;
        double parada=0.05;  //precision 5%
        
        //criterio de parada
        double criterioParada=0, criterioParadaMenor=0;
            
        
        
        // When the stress is zero or positive, no search runs and both results are set to -1.
        if(tension<0){  //sustraccion de tensiones-> no traccion
           double a,t;
        
            // Exhaustive search with steps of 0.01 in both variables, each loop stopping above
            // zero. Tinicial 2 and Ainicial 1.5 give about 200*150 = 30000 evaluations, each
            // calling the load getters again.
            for(t=Tinicial;t>0&&!parar;t-=0.01) {
                for(a=Ainicial; a>0&&!parar; a-=0.01){
                    
                    //dependiendo de la situacion cambia la forma de la seccion comprimida
                    switch (situacion) {
                    // Depths are measured from the intrados face. The stress falls linearly from t
                    // at x=0 to zero at x=a. A is the intrados plate, B the walls alone up to the
                    // contracubeta at L3, C the contracubeta up to L2, D the walls up to L1, and E
                    // the trasdos plate. The branch taken depends on how far a reaches.
                    case "Situación 1": {
                        L1=anchoTransversal-0.1;
                        L2=anchoTransversal-espesorTrasdos-anchoContracubeta;
                        L3=L2-espesorContracubeta;
                        L4=espesorIntrados;
                        
                        // A compressed depth beyond the section height is rejected. parar ends
                        // both loops, so -2 replaces any better pair already found.
                        if(a>anchoTransversal){
                            Afinal=-2;
                            Tfinal=-2;
                            parar=true;
                        }else if(a>L1){
                            A=0.1;
                            B=L3-0.1;
                            C=0.1;
                            D=anchoContracubeta;
                            E=0.1-anchoTransversal+a;
                            
                            
                            // Linear stress at each segment boundary, t*(1-x/a). For example,
                            // t=100, a=2 and espesorIntrados=0.1 give T1=95, and L3=1.5 gives
                            // T2=25.
                            T1=-t*(espesorIntrados/a) +t;
                            T2=-t*L3/a+t;
                            T3=-t*L2/a+t;
                            T4=-t*L1/a+t;
                            
                            
                        }else if(a>L2){
                            A=0.1;
                            B=L3-0.1;
                            C=0.1;
                            D=a-L3-espesorTrasdos;
                            E=0;
                            
                            T1=-t*(espesorIntrados/a) +t;
                            T2=-t*L3/a+t;
                            T3=-t*L2/a+t;
                            T4=0;
                        }else if(a>L3){
                           A=0.1;
                            B=L3-0.1;
                            C=a-L3;
                            D=0;
                            E=0;
                            
                            T1=-t*(espesorIntrados/a) +t;
                            T2=-t*L3/a+t;
                            T3=0;
                            T4=0;
                        }else if(a>L4){
                            A=0.1;
                            B=a-0.1;
                            C=0;
                            D=0;
                            E=0;
                            
                            T1=-t*(espesorIntrados/a) +t;
                            T2=0;
                            T3=0;
                            T4=0;
                        }else{
                            A=a;
                            B=0;
                            C=0;
                            D=0;
                            E=0;
                            
                            T1=0;
                            T2=0;
                            T3=0;
                            T4=0;
                        }
                        
                        
                        //equilibrio de fuerzas
                        eqFuerzas=(t+T1)*0.5*A*ancho + (T1+T2)*0.5*B*2*espesorParedesLaterales; 
                        eqFuerzas+=(T2+T3)*0.5*C*ancho+(T3+T4)*0.5*D*2*espesorParedesLaterales;
                        eqFuerzas+=T4*0.5*E*ancho-getAcmN();
                        
                        //equilibrio de momentos
                        eqMomentos=T1*A*A*0.5*ancho;
                        // Moment balance about the intrados face. Each trapezoid is split into a
                        // rectangle acting at mid-length and a triangle acting at one third from
                        // its higher-stress end. The applied moment is subtracted in the final
                        // term.
                        eqMomentos+=(t-T1)*0.5*ancho*A*(A/3);
                        eqMomentos+=T2*2*espesorParedesLaterales*B*(B/2+espesorIntrados);
                        eqMomentos+=(T1-T2)*0.5*(espesorIntrados+(B/3))*2*espesorParedesLaterales*B;   
                        //momento tension
                        eqMomentos+=T3*C*ancho*(L3+(C/2));
                        eqMomentos+=(T2-T3)*0.5*C*ancho*(L3+C/3);
                        eqMomentos+=T4*D*2*espesorParedesLaterales*(L2+D/2);
                        eqMomentos+=(T3-T4)*0.5*D*2*espesorParedesLaterales*(L2+D/3);
                        //momento contracubeta
                        eqMomentos+=T4*0.5*E*ancho*(E/3+L1)-getAcmMomento();
                        
                        break;
                    }
                    
                    case "Situación 2": {
                        // -1 marks that no separate contracubeta boundary exists when the
                        // contracubeta thickness is 0. The first branch then checks against L2
                        // only when it holds a real overlap.
                        if(espesorContracubeta==0.1)
                            L2=cajonActual.getAnchoSolape();
                        else
                            L2=-1;
                            
                        L3=cajonActual.getAnchoSolape()-espesorContracubeta;
                        L4=espesorIntrados;
                        
                        if(a>anchoTransversal){
                            Afinal=-2;
                            Tfinal=-2;
                            parar=true;
                        }else if(a>L2&&L2!=-1){
                            A=0.1;
                            B=L3-0.1;
                            C=0;
                            
                            T1=-t*espesorIntrados/a+t;
                            T2=-t*L3/a+t;
                        }else if(a>L3){
                            A=0.1;
                            B=L3-0.1;
                            C=a-L3;
                            
                            T1=-t*espesorIntrados/a+t;
                            T2=-t*L3/a+t;
                        }else if(a>L4){
                            A=0.1;
                            B=a-0.1;
                            C=0;
                            
                            T1=-t*espesorIntrados/a+t;
                            T2=0;
                        }else{
                            A=a;
                            B=0;
                            C=0;
                            
                            T1=0;
                            T2=0;
                        }
                        
                        //equilibrio de fuerzas
                        eqFuerzas=(t+T1)*0.5*A*ancho + (T1+T2)*0.5*B*2*espesorParedesLaterales; 
                        // T3 is never assigned in this case, so it keeps its initial 0, and the
                        // contracubeta segment is taken as a triangle from T2.
                        eqFuerzas+=(T2+T3)*0.5*C*ancho-getAcmN();
                        
                        //equilibrio de momentos
                        eqMomentos=T1*A*A*0.5*ancho;
                        eqMomentos+=(t-T1)*0.5*ancho*A*(A/3);
                        eqMomentos+=T2*2*espesorParedesLaterales*B*(B/2+espesorIntrados);
                        eqMomentos+=(T1-T2)*0.5*(espesorIntrados+(B/3))*2*espesorParedesLaterales*B;   
                        //momento tension
                        eqMomentos+=T3*C*ancho*(L3+(C/2));
                        eqMomentos+=(T2-T3)*C*0.5*ancho*(L3+C/3)-getAcmMomento();
                        
                        break;
                    }
                    
                    // With no intrados plate here, the walls start at the face. B runs from x=0,
                    // so the first trapezoid goes from t to T2 and no A or T1 terms are used.
                    case "Situación 3": {
                        L1=anchoTransversal-0.1;
                        L2=anchoTransversal-espesorTrasdos-anchoContracubeta;
                        L3=L2-espesorContracubeta;
                        
                        if(a>anchoTransversal){
                            Afinal=-2;
                            Tfinal=-2;
                            parar=true;
                        }else if(a>L1){
                            B=L3;
                            C=0.1;
                            D=anchoContracubeta;
                            E=0.1-anchoTransversal+a;
                            
                            
                            T2=-t*(L3/a)+t;
                            T3=-t*(L2/a)+t;
                            T4=-t*L1/a+t;
                            
                            
                        }else if(a>L2){
                            B=L3;
                            C=0.1;
                            D=a-L3-espesorTrasdos;
                            E=0;
                            
                            T2=-t*(L3/a)+t;
                            T3=-t*(L2/a)+t;
                            T4=0;
                        }else if(a>L3){
                           B=L3;
                            C=a-L3;
                            D=0;
                            E=0;
                            
                            
                            T2=-t*(L3/a)+t;
                            T3=0;
                            T4=0;
                        }else{
                            B=a;
                            C=0;
                            D=0;
                            E=0;
                            
                            T2=0;
                            T3=0;
                            T4=0;
                        }
                        
                        //equilibrio de fuerzas
                        double n=getAcmN();
                        // Same force balance as Situación 1 without the intrados plate term.
                        eqFuerzas=0.5*(t+T2)*2*espesorParedesLaterales*B+(T2+T3)*0.5*C*ancho;
                        eqFuerzas+=(T3+T4)*0.5*D*2*espesorParedesLaterales;
                        eqFuerzas+=T4*0.5*E*ancho;
                        eqFuerzas-=n;

                        //equilibrio de momentos
                        eqMomentos=T2*2*espesorParedesLaterales*B*(B/2);
                        eqMomentos+=(t-T2)*0.5*(B/3)*2*espesorParedesLaterales*B;
                        //momento tension
                        eqMomentos+=T3*C*ancho*(L3+(C/2));
                        eqMomentos+=(T2-T3)*0.5*C*ancho*(L3+C/3);
                        eqMomentos+=T4*D*2*espesorParedesLaterales*(L2+D/2);
                        eqMomentos+=(T3-T4)*0.5*D*2*espesorParedesLaterales*(L2+D/3);
                        //momento contracubeta
                        eqMomentos+=T4*0.5*E*ancho*(E/3+L1)-getAcmMomento();
                        
                        break;
                    }
                    
                    }
                    
                    
                    // This holds only on the very first evaluation, since t equals Tinicial only
                    // in the first outer pass. The first residual becomes the value to beat. If no
                    // later pair beats it strictly, Afinal and Tfinal keep their earlier values,
                    // which are 0 after construction.
                    if(a==Ainicial&&t==Tinicial){  //el criterio de parar es la suma de los errores desde el valor inicial
                        criterioParadaMenor=Math.abs(eqFuerzas)+Math.abs(eqMomentos);  //guarda el criterio de parada
                        
                    }
                    
                    //guardar a y T si han dado errores más pequeños
                    criterioParada=Math.abs(eqFuerzas)+Math.abs(eqMomentos);
                    // The residual is the sum of the absolute force and moment errors, with no
                    // scaling between the two. A pair is kept only when it strictly improves on
                    // the best so far.
                    if(criterioParada<criterioParadaMenor){
                        Afinal=a;
                        Tfinal=t;
                        criterioParadaMenor=criterioParada;
                    }
                    
               }
           }
            
        }else{
            Afinal=-1;
            Tfinal=-1;
        }
    
        
        
    }
    
    
    
    /**
     * Read these after calcularAjuste. -1 and -2 are flags, not depths.
     */
    double getAcmA(){
        return Afinal;
    }
    
    double getAcmT(){
        return Tfinal;
    }
    /**
     * Prints each section and load value in calculation order, followed by both face stresses, to
     * standard output.
     */
    private void imprimirRes(){
        
                
                System.out.println("----------------------------------------------");
    
        
           System.out.println("situación="+cajonActual.getSituacionContacto());
                
        System.out.println("ancho="+ancho);
        System.out.println("anchoTransversal="+anchoTransversal);
        System.out.println("ancho solape="+cajonInf.getAnchoSolape());
        System.out.println("AnchobCubeta="+getAcmAnchoCubeta());
        System.out.println("anchoContracubeta="+anchoContracubeta);
        System.out.println("espesorIntrados="+espesorIntrados);
        System.out.println("espesorTrasdos="+espesorTrasdos);
        System.out.println("espesorParedesLaterales="+espesorParedesLaterales);
        System.out.println("espesorContracubeta="+espesorContracubeta);
        System.out.println("longitud="+longitud);
        System.out.println("Mom respc Intrados="+getAcmMomRespIntrados());
        System.out.println("area="+getAcmArea());
        System.out.println("Ycdg="+getAcmYcdg());
        System.out.println("Iparedes="+getAcmIparedes());
        System.out.println("I intrados="+getAcmIintrados());
        System.out.println("I contracubeta="+getAcmIcontracubeta());
        System.out.println("I pared cdg="+getAcmIparedcdg());
        System.out.println("I intrados cdg="+getAcmIintradoscdg());
        System.out.println("I trasdos cdg="+getAcmItrasdoscdg());
        System.out.println("I contracubeta cdg="+getAcmIcontracubetacdg());
        System.out.println("I cdg="+getAcmIcdg());
        System.out.println("N="+getAcmN());
        System.out.println("Momento="+getAcmMomento());
        System.out.println("e volcador="+getAcmEVolcador());
        System.out.println("e gravedad="+getAcmEGravedad());
        System.out.println("Mom reflector cdg="+getAcmMomentoReflectorCdg());
        System.out.println("tensión intrados="+getTensionIntrados());
        System.out.println("tensión trasdos="+getTensionTrasdos());
    
    
    }
}
