import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class MenuMidlet extends MIDlet implements CommandListener {

    /**
     * These are item indexes returned by the aboutForm appends. The About Back command deletes
     * these items, so the indexes must match what aboutForm currently holds.
     */
    public int logoIndex, versionIndex;
    public Command sendCommand = new Command("Send", Command.OK, 1);
    /**
     * This field is static, so the same Exit instance is used on settingsForm and registerForm,
     * and one identity check handles both.
     */
    public static Command exitCommand = new Command("Exit", Command.EXIT, 1);
    /**
     * This command has the BACK type but moves forward to the fare form. Only the instance matters
     * to commandAction.
     */
    public Command nextCommand = new Command("Next", Command.BACK, 1);
    public Command backToSettingsCommand = new Command("Back", Command.BACK, 2);
    public Command fareCommand = new Command("Fare", Command.BACK, 1);

    public Command helpCommand = new Command("Help", Command.HELP, 1);
    public Command aboutCommand = new Command("About", Command.OK, 3);
    public Command backFromHelpCommand = new Command("Back", Command.BACK, 1);
    public Command backFromAboutCommand = new Command("Back", Command.BACK, 1);
    public Command backToFareCommand=new Command("Back",Command.BACK,1);
    public Command sirenCommand = new Command("Siren", Command.BACK, 1);

     private Command sirenBackCommand= new Command("Back", Command.BACK, 2);
    public static SirenCanvas sirenScreen;
    public Command exitSirenCommand;
    public Command stopCommand;

    public FormScreen registerForm = new FormScreen("Register", AppState.registerStyle);
    public static KeyTextField keyField = new KeyTextField("Key:", "", 50, TextField.ANY, AppState.keyStyle);
    public StringItemView fareText = new StringItemView("", "", AppState.plainStyle);
    public Image logoImage = null;

    public RegistrationForm smsSender;    
    public AlertScreen smsAlert;

    public String savedText;    
    public Player sirenPlayer;
    /**
     * startApp runs again when the MIDlet resumes after pauseApp, so this flag lets the forms get
     * their items and commands only once.
     */
    private boolean firstRun = true;
    private Timer sirenTimer;
    private SirenTask sirenTask;
    public InputStream sirenStream;
    public FormScreen aboutForm = new FormScreen("About", AppState.aboutStyle);
    public static FormScreen settingsForm = new FormScreen("Settings", AppState.settingsStyle);
    private FormScreen fareForm = new FormScreen("", AppState.plainStyle);
    private Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    private Command loginCommand = new Command("Login", Command.OK, 2);
    

    public static Display display;
    public ChoiceField cityChoice;
    public ChoiceField vehicleChoice;

    public KeyTextField meterField = new KeyTextField("Meter:", "", 5, TextField.ANY, AppState.meterStyle);
    public KeyTextField fareField = new KeyTextField("Fare:", "", 5, TextField.ANY, AppState.fareStyle);

    public int retryCount = 0;    
    public RecordStore recordStore = null;
  
    public StringItemView aboutText = new StringItemView("", "", AppState.aboutStyle);
    public Calendar calendar = Calendar.getInstance();
    public Date currentDate = new Date();

    /**
     * The constructor builds the SMS helper and its alert and fills both choice groups. The fare
     * code identifies a choice only by its index: city 0 is Mumbai, 1 is Pune and 2 is Kolhapur,
     * and vehicle 0 is Rikshaw and 1 is Taxi. Reordering or inserting entries changes which
     * formula runs.
     */
    public MenuMidlet() {
        smsSender = new RegistrationForm(this, display, registerForm);

        smsAlert = new AlertScreen("SMS", null, null,
                AlertType.ERROR);
        // The SMS alert closes by itself after 5000 ms.
        smsAlert.setTimeout(5000);

        cityChoice = new ChoiceField("City:", Choice.EXCLUSIVE, AppState.choiceStyle);
        vehicleChoice = new ChoiceField("V'cle:", Choice.EXCLUSIVE, AppState.choiceStyle);

        cityChoice.append("Mumbai", null, AppState.itemStyle);
        cityChoice.append("Pune", null, AppState.itemStyle);
        cityChoice.append("Kolhapur", null, AppState.itemStyle);
        // Pune starts preselected. An EXCLUSIVE group keeps exactly one entry selected, so one
        // isSelected test per group is enough.
        cityChoice.setSelectedIndex(1, true); 

        vehicleChoice.append("Rikshaw", null, AppState.itemStyle);
        vehicleChoice.append("Taxi", null, AppState.itemStyle);        
        vehicleChoice.setSelectedIndex(0, true);        
    }

    /**
     * Both display references are refreshed on every call, but the screens are built only on the
     * first call.
     */
    public void startApp() {

        AppState.display = Display.getDisplay(this);
        display = Display.getDisplay(this);

        if (firstRun) {
            firstRun = false;
            settingsForm.append(cityChoice);
            settingsForm.append(vehicleChoice);            
            settingsForm.addCommand(nextCommand);            
            settingsForm.addCommand(helpCommand);
            settingsForm.addCommand(aboutCommand);            
            settingsForm.addCommand(exitCommand);
            settingsForm.setCommandListener(this);                                   
            
            fareForm.append(meterField);            
            fareForm.append(fareField);
            fareText.setLabel("Fare:");            
            fareForm.addCommand(backToSettingsCommand);
            fareForm.addCommand(sirenCommand);                     
            fareForm.addCommand(fareCommand);            
            fareForm.setCommandListener(this);

            registerForm.append(keyField);            
            registerForm.addCommand(exitCommand);
            registerForm.addCommand(sendCommand);            
            registerForm.setCommandListener(this);
            // A failure while requesting registration is only printed, so the MIDlet still starts.
            try {
                requestRegistration();
            } catch (Exception ex) {
                ex.printStackTrace();
            }            
        }
    }

    /**
     * notifyDestroyed does not call destroyApp, so destroyApp is called first here.
     */
    public void exit() {
        destroyApp(false);
        this.notifyDestroyed();
    }

    /**
     * This runs the same steps as exit and is the entry point used by the siren canvas.
     */
    public void quit() {

        destroyApp(false);
        this.notifyDestroyed();
    }

    /**
     * This rebuilds the About form on every visit. The logo is added only when the display reports
     * more than one color or gray level and the image loads. Otherwise logoIndex is -1.
     */
    public void showAbout() {
        // The command is removed before it is added again, so repeated visits leave a single Back
        // command.
        aboutForm.removeCommand(backFromAboutCommand);
        logoIndex = -1;
        if (display.numColors() > 1) {
            try {
                Image img = Image.createImage("/logo.png");
                logoIndex = aboutForm.append(new ImageBlock(null, img, 3, null));
            } catch (IOException ex) {
            }
        }
        // The version text is appended after the logo, so when both exist versionIndex is greater
        // than logoIndex.
        versionIndex = aboutForm.appendText("Auto Fare\nVersion 1.0\nby\nwww.faremaker.example", AppState.aboutStyle);
        aboutForm.addCommand(backFromAboutCommand);
        aboutForm.setCommandListener(this);
        display.setCurrent(aboutForm);
    }

    /**
     * This is called each second from the siren Timer thread through SirenTask. Calling start on a
     * Player that is already started returns at once, so each tick restarts the clip only after it
     * has ended, which makes the siren loop. Any exception, including one from a missing player,
     * is only printed.
     */
    private void startPlayer() {
        try {
            sirenPlayer.start();
        } catch (Exception ex) {
            System.out.println("" + ex);
        }
    }

    /**
     * Commands are matched by instance, not by label. Several commands are labelled "Back" and
     * differ only in which object they are.
     */
    public void commandAction(Command c, Displayable d) {

        if (c == exitCommand) {
            this.destroyApp(false);
            this.notifyDestroyed();
        } else if (c == aboutCommand) {
            showAbout();

        } else if (c == backFromHelpCommand) {
            display.setCurrent(settingsForm);
        }else if (c == backFromAboutCommand) {
            // The later item is deleted first. The logo is appended before the version text, so
            // the logo's lower index stays valid after the version item is gone. Deleting in the
            // other order would shift the version item down by one.
            aboutForm.deleteItem(versionIndex);
            if (logoIndex >= 0) {
                aboutForm.deleteItem(logoIndex);
            }
            display.setCurrent(settingsForm);
        } else if (c == loginCommand) {
            display.setCurrent(MenuMidlet.settingsForm);
        } else if(c==sirenCommand){            
             // A new canvas is made on each visit and kept in the static field, so its help and
             // about handlers can return to it.
             sirenScreen = new SirenCanvas(this);
            display.setCurrent(sirenScreen);            
        }  else if (c == helpCommand) {
            String helpText = "-:About AutoFare:-\n   AutoFare is a smart Softawre which gives Exact Fare for Mumbai, Pune and Kolhapur\n  \nHow to Use?\n \n" +
                    "Just follow the steps given below.\n" +
                    " 1.Choose apropriate City and Vechicle type and press next button.\n Eg.City:Pune,Vechicle:Riksha.\n" +
                    " 2.Default Meter reading is set for respective City.\n  Eg.Pune  Meter::01.0.\n Enter the meter reading of Rikshaw in Meter.\n" +
                    " 3.Now Press Fare button for Correct  Fare calculation of selected City.\n" +
                    " 4.Use Back Button to navigate main screen where City and Vehicle type is Present.\n  \nOptions:\n  \n" +
                    " Option includes Help,About,Exit menu\n 1.Help provides how to use the application\n" +
                    " 2.About provides application version   and company name.\n 3.Exit - to exit from application.\n   " +
                    "Note:- Outside Corporation area,fare will be change.  50% Extra From 12 Mid-Night till Morning 5.00AM. \n How to Register Application. :\n  " +
                    "After downloading the jar file  Enter Given key in Key Box and Press  Send button which ask confirmation to  " +
                    "Send SMS.After confirmation you will be reverted back with a Registration Code which you  have to enter in Registration Key box.  " +
                    "then press Reigister Button.  Please note that this Code is  case sensitive ";



            // A fresh help form is created for each request, and its Back command returns to
            // settingsForm.
            FormScreen helpForm = new FormScreen("Help", AppState.helpStyle);

            StringItemView helpItem = new StringItemView("", helpText, 1);
            Font helpFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            helpItem.setFont(helpFont);

           
            helpForm.appendText(helpText, AppState.helpStyle);
            helpForm.removeCommand(backFromHelpCommand);
            helpForm.addCommand(backFromHelpCommand);
            helpForm.setCommandListener(this);
            display.setCurrent(helpForm);
        }  else if (c == nextCommand) {
            // Taxi is offered only for Mumbai. Picking Taxi with Pune (1) or Kolhapur (2) shows an
            // error and stays on settings.
            if ((cityChoice.isSelected(1) && vehicleChoice.isSelected(1)) || (cityChoice.isSelected(2) && vehicleChoice.isSelected(1))) {

                AlertScreen alert = new AlertScreen("", "Vehicle type is absent", null,
                        AlertType.ERROR);
                // Alert.FOREVER makes the alert wait until the user dismisses it.
                alert.setTimeout(Alert.FOREVER);
                AlertScreen.show(display, alert, settingsForm);


            } else {
                // Each supported pair sets the fare form title, such as "Pune:Rikshaw", and a
                // default reading: "010" for Mumbai and Pune, and "020" for Kolhapur.
                if(cityChoice.isSelected(0) && vehicleChoice.isSelected(0)){                   
                   fareForm.setTitle(cityChoice.getString(cityChoice.getSelectedIndex()).concat(":" + vehicleChoice.getString(vehicleChoice.getSelectedIndex())));
                   meterField.setText("010");
                }else if(cityChoice.isSelected(1) && vehicleChoice.isSelected(0)){
                    fareForm.setTitle(cityChoice.getString(cityChoice.getSelectedIndex()).concat(":" + vehicleChoice.getString(vehicleChoice.getSelectedIndex())));
                    meterField.setText("010");
                } else if (cityChoice.isSelected(2) && vehicleChoice.isSelected(0)) {
                    fareForm.setTitle(cityChoice.getString(cityChoice.getSelectedIndex()).concat(":" + vehicleChoice.getString(vehicleChoice.getSelectedIndex())));
                    meterField.setText("020");
                }else if (cityChoice.isSelected(0) && vehicleChoice.isSelected(1)) { 
                    fareForm.setTitle(cityChoice.getString(cityChoice.getSelectedIndex()).concat(":" + vehicleChoice.getString(vehicleChoice.getSelectedIndex())));
                    meterField.setText("010");
                }
                // Inserting '.' at position 2 turns the three digits into the normalised form, so
                // "010" becomes "01.0" and "020" becomes "02.0". Every pair that gets past the
                // check above sets the text first.
                meterField.insert(".", 2);
                display.setCurrent(fareForm);
            }

        } else if (c == backToSettingsCommand) {
            // The old result is cleared so the fare form does not keep a fare from an earlier city
            // or vehicle.
            fareField.setText("");
            display.setCurrent(settingsForm);            

        } else if (c == fareCommand) {
                 // An empty reading is rejected before any branch parses it. Each supported city
                 // and vehicle pair then has its own normalising step and formula.
                 if ((meterField.getText().length() == 0)) {
                        AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                                AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        fareField.setText("");
                       AlertScreen.show(display, alert, settingsForm);
                  }else if (cityChoice.isSelected(1) && vehicleChoice.isSelected(0)) {
                   // Pune rikshaw takes the reading in tenths, multiplies it by 6, rounds to a
                   // multiple of 5 tenths and adds 2. For example, "2.3" becomes "02.3", then 23,
                   // then 138, then 140, which reads "14.0" and is shown as "16.0". The default
                   // "01.0" gives 8.0.
                   try{
                    String meterReadingFormat;
                    meterReadingFormat = meterField.getText();
                    System.out.println("Vallll:"+meterReadingFormat);                    
                    // Normalising tries each rule in turn and stops at the first match. The aim is
                    // two integer digits, a '.', and one tenth digit. One character is taken as a
                    // whole reading, so "5" becomes "05.0".
                    if ((meterReadingFormat.length() < 2) && (meterReadingFormat.length() > 0)) {
                        System.out.println("11");
                        meterReadingFormat = meterReadingFormat.concat(".0");
                        meterReadingFormat = "0".concat(meterReadingFormat);
                        System.out.println("" + meterReadingFormat);
                    } else if ((meterReadingFormat.length() < 3) && (meterReadingFormat.length() > 0)) {
                        System.out.println("22");
                       meterReadingFormat = meterReadingFormat.concat(".0");
                       
                    } else if ((meterReadingFormat.substring((meterReadingFormat.indexOf(".")+1),meterReadingFormat.length())).equals("00")) {
                        System.out.println("33");
                        System.out.println("0000");
                        meterReadingFormat=meterReadingFormat.substring(0, (meterReadingFormat.indexOf(".")+1));
                        meterReadingFormat=meterReadingFormat.concat("0");
                        System.out.println("Fare::" + meterReadingFormat);
                        if (meterReadingFormat.length() < 4) {
                            meterReadingFormat = "0".concat(meterReadingFormat);
                        }
                    } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).equals("0")) || (meterReadingFormat.equals("0"))) {
                        System.out.println("innnnn10");
                        meterReadingFormat = "00.0";

                    } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf("."))).length() > 3) {
                        System.out.println("innnnn11");
                        meterReadingFormat = "00.0";

                    } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).length()) == 1) {
                        System.out.println("innnnn5");
                        System.out.println("" + meterReadingFormat);
                        meterReadingFormat = "0".concat(meterReadingFormat);
                        System.out.println("" + meterReadingFormat);
                    } else if ((meterReadingFormat.substring(0, 1).equals("0"))&&((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).length()) == 3)) {
                        System.out.println("innnnn9");
                        meterReadingFormat = meterReadingFormat.substring(1, meterReadingFormat.length());
                    }

                    System.out.println("Val:" + meterReadingFormat);
                    // The text is split at the '.' and the tenth is read only up to index 4, which
                    // fits the two-digit form. For example, "05.5" gives s "05", s1 "5", s2 "055",
                    // and meterFormat 55 tenths.
                    String s = meterReadingFormat.substring(0, meterReadingFormat.indexOf("."));
                    String s1 = meterReadingFormat.substring(meterReadingFormat.indexOf(".") + 1, 4);
                    String s2 = s + s1;
                    System.out.println(s2);
                    int meterFormat = Integer.parseInt(s2);
                    int factor =6;
                    int decimalPlaces = 1;
                    int offset=0;
                    int roundFare=0;
                    int actualFare;
                    // actualFare is in tenths of the fare. For example, 23 tenths of meter times 6
                    // is 138, which reads as 13.8.
                    actualFare = meterFormat * factor;
                    System.out.println("fare::" + actualFare);
                    // actualFare is a multiple of 6, so it is always even and its last digit is
                    // only ever 0, 2, 4, 6 or 8. A 2 rounds down to 0, a 4 up to 5, a 6 down to 5
                    // and an 8 up to 10, while a 0 stays. The result is the nearest multiple of 5
                    // tenths, which is half a fare unit. For example, 138 becomes 140 and 126
                    // becomes 125.
                    if ((actualFare % 10 == 6) || (actualFare % 10 == 7) || (actualFare % 10 == 9) ||(actualFare % 10 == 4)) {
                        roundFare=actualFare - actualFare % 10 + 5;
                    }else if ((actualFare % 10 == 1) || (actualFare % 10 == 2)) {
                        roundFare=actualFare - actualFare % 10 ;
                    }else if ((actualFare % 10 == 3) || (actualFare % 10 == 8)) {
                        roundFare=actualFare - actualFare % 10 + 10;
                    }else if ((actualFare % 10 == 5)||(actualFare % 10 == 0)) {
                        roundFare=actualFare;
                    }
                    // This puts a '.' before the last digit, so 140 becomes "14.0". When roundFare
                    // is below 10 nothing comes before the '.', so parseInt("") throws and the
                    // catch shows the invalid reading alert. Readings of "00.0" and "00.1" end
                    // this way.
                    StringBuffer sb=new StringBuffer(new Integer(roundFare).toString());
                    String Str2 = sb.insert( sb.length() - (decimalPlaces + offset), '.' ).toString();
                    String tempVal1=Str2.substring(0, Str2.indexOf("."));
                        int roundVal=Integer.parseInt(tempVal1);
                        // A fixed 2 is added to the integer part and the tenth digit is kept, so
                        // "14.0" becomes "16.0".
                        roundVal+=2;
                    String tempVal2=Str2.substring(Str2.indexOf("."),Str2.length());
                    String val1=roundVal+tempVal2;
                   fareField.setText(val1);
                   fareText.setText(val1);
                   Display.getDisplay(this).setCurrent(fareForm);
            }catch(Exception e){
               AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                        AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                fareField.setText("");
               AlertScreen.show(display, alert, settingsForm);
           }
        }else if(cityChoice.isSelected(2) && vehicleChoice.isSelected(0)){
           // Kolhapur rikshaw uses the integer part to pick a base from the table below, then adds
           // 6 tenths of fare for each tenth of meter. Only even tenth digits give a fare. The
           // default "02.0" gives 10.0.
           try{
                    String meterReadingFormat;
                    meterReadingFormat = meterField.getText();
                    if ((meterReadingFormat.length() < 2) && (meterReadingFormat.length() > 0)) {
                        meterReadingFormat = "0".concat(meterReadingFormat.concat(".0"));
                        System.out.println("" + meterReadingFormat);
                    } else if ((meterReadingFormat.length() < 3) && (meterReadingFormat.length() > 0)) {
                       meterReadingFormat = meterReadingFormat.concat(".0");

                    } else if ((meterReadingFormat.substring((meterReadingFormat.indexOf(".")+1),meterReadingFormat.length())).equals("00")) {
                        
                        System.out.println("0000");
                        meterReadingFormat=meterReadingFormat.substring(0, (meterReadingFormat.indexOf(".")+1));
                        meterReadingFormat=meterReadingFormat.concat("0");
                        System.out.println("Fare::" + meterReadingFormat);
                        if (meterReadingFormat.length() < 4) {
                            meterReadingFormat = "0".concat(meterReadingFormat);
                        }
                    } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).equals("0")) || (meterReadingFormat.equals("0"))) {
                        meterReadingFormat = "00.0";

                    } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf("."))).length() > 3) {
                        meterReadingFormat = "00.0";

                    } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).length()) == 1) {
                        System.out.println("innnnn5");
                        System.out.println("" + meterReadingFormat);
                        meterReadingFormat = "0".concat(meterReadingFormat);
                        System.out.println("" + meterReadingFormat);
                    } else if ((meterReadingFormat.substring(0, 1).equals("0"))&&((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).length()) == 3)) {
                        meterReadingFormat = meterReadingFormat.substring(1, meterReadingFormat.length());
                        System.out.println("Val:" + meterReadingFormat);
                    }

                    String s = meterReadingFormat.substring(0, meterReadingFormat.indexOf("."));
                    String s1 = meterReadingFormat.substring(meterReadingFormat.indexOf(".") + 1, 4);
                    String s2 = s + s1;
                    System.out.println("de"+s2);

                     String tempVal1=s2.substring(0, 1);
                     int tempVal1Format = Integer.parseInt(tempVal1);
                     // This is the normalised integer part, such as "03", that the table below
                     // compares against.
                     String tempVal2=meterReadingFormat.substring(0, meterReadingFormat.indexOf("."));
                     System.out.println("org"+tempVal2);
                     System.out.println("Fre"+tempVal1Format);
                    int meterFormat = Integer.parseInt(s2);
                    System.out.println("mt"+meterFormat%10);
                    // An odd tenth digit, such as in "03.5", leads to the invalid reading alert
                    // instead of a fare.
                    if((meterFormat%10)%2==0)
                    {

                    int factor =6;
                    int decimalPlaces = 1;
                    int offset=0;
                    int roundFare=0;
                    int actualFare;
                    actualFare = ((meterFormat%10) * factor);

                    // The base is in tenths. It starts at 100 for 2 and adds 60 for each step, so
                    // it equals 100 + 60 × (n − 2), up to 1240 for 21. For example, "03.4" gives
                    // 160 + 4 × 6 = 184, shown as "18.4". Integer parts outside 2 to 21 reach the
                    // final branch.
                    if( tempVal2.compareTo("2")==0 || tempVal2.compareTo("02")==0){
                      roundFare=(actualFare+100);
                      System.out.println("actkol"+roundFare);
                   }else if( tempVal2.compareTo("3")==0 || tempVal2.compareTo("03")==0){
                          roundFare=(actualFare+160);

                       } else if( tempVal2.compareTo("4")==0 || tempVal2.compareTo("04")==0){
                          roundFare=(actualFare+220);

                       } else if( tempVal2.compareTo("5")==0 || tempVal2.compareTo("05")==0){
                          roundFare=(actualFare+280);

                       } else if( tempVal2.compareTo("6")==0 || tempVal2.compareTo("06")==0){
                          roundFare=(actualFare+340);

                       } else if( tempVal2.compareTo("7")==0 || tempVal2.compareTo("07")==0){
                          roundFare=(actualFare+400);

                       } else if( tempVal2.compareTo("8")==0 || tempVal2.compareTo("08")==0){
                          roundFare=(actualFare+460);

                       } else if( tempVal2.compareTo("9")==0 ||tempVal2.compareTo("09")==0){
                          roundFare=(actualFare+520);

                       } else if( tempVal2.compareTo("10")==0 || tempVal2.compareTo("010")==0){
                          roundFare=(actualFare+580);

                       } else if( tempVal2.compareTo("11")==0 || tempVal2.compareTo("011")==0){
                          roundFare=(actualFare+640);

                       } else if( tempVal2.compareTo("12")==0 || tempVal2.compareTo("012")==0){
                          roundFare=(actualFare+700);

                       } else if( tempVal2.compareTo("13")==0 || tempVal2.compareTo("013")==0){
                          roundFare=(actualFare+760);

                        } else if( tempVal2.compareTo("14")==0 || tempVal2.compareTo("014")==0){
                          roundFare=(actualFare+820);

                        } else if( tempVal2.compareTo("15")==0 || tempVal2.compareTo("015")==0){
                          roundFare=(actualFare+880);

                        } else if( tempVal2.compareTo("16")==0 || tempVal2.compareTo("016")==0){
                          roundFare=(actualFare+940);

                        } else if( tempVal2.compareTo("17")==0 || tempVal2.compareTo("017")==0){
                          roundFare=(actualFare+1000);

                        } else if( tempVal2.compareTo("18")==0 || tempVal2.compareTo("018")==0){
                          roundFare=(actualFare+1060);

                        } else if( tempVal2.compareTo("19")==0 || tempVal2.compareTo("019")==0){
                          roundFare=(actualFare+1120);

                        } else if( tempVal2.compareTo("20")==0 || tempVal2.compareTo("020")==0){
                            roundFare=(actualFare+1180);
                        }  else if( tempVal2.compareTo("21")==0 || tempVal2.compareTo("021")==0){
                            roundFare=(actualFare+1240);
                        } else {
                           AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                                AlertType.ERROR);
                            alert.setTimeout(Alert.FOREVER);
                            AlertScreen.show(display, alert, settingsForm);

                        }
                    // The '.' is inserted as in the other branches, with no rounding and no added
                    // amount, so 184 becomes "18.4".
                    StringBuffer sb=new StringBuffer(new Integer(roundFare).toString());
                    String Str2 = sb.insert( sb.length() - (decimalPlaces + offset), '.' ).toString();
                    String tempVal4=Str2.substring(0, Str2.indexOf("."));
                     int roundVal=Integer.parseInt(tempVal4);
                    String tempVal3=Str2.substring(Str2.indexOf("."),Str2.length());
                    String val1=roundVal+tempVal3;
                   fareField.setText(val1);
                   fareText.setText(val1);
                   Display.getDisplay(this).setCurrent(fareForm);
                    }else{
                       AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                                AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        fareField.setText("");
                        AlertScreen.show(display, alert, settingsForm);
                        
                   }
           }catch(Exception e){
               AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                        AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                fareField.setText("");
               AlertScreen.show(display, alert, settingsForm);
           }
             }else if(cityChoice.isSelected(0) && vehicleChoice.isSelected(0)){
                          // Mumbai rikshaw takes the reading times 10, minus 1. For example,
                          // "01.5" becomes 15, then 150, then "15.0", and shows "14.0". The
                          // default "01.0" gives 9.0.
                          try{
                                 String meterReadingFormat1;
                                 meterReadingFormat1 = meterField.getText();                                 

                                if ((meterReadingFormat1.length() < 2) && (meterReadingFormat1.length() > 0)) {
                                     System.out.println("innnnn6");
                                     meterReadingFormat1 = meterReadingFormat1.concat(".0");
                                     meterReadingFormat1 = "0".concat(meterReadingFormat1);
                                     System.out.println("" + meterReadingFormat1);
                                } else if ((meterReadingFormat1.length() < 3) && (meterReadingFormat1.length() > 0)) {
                                    System.out.println("innnnn");
                                    meterReadingFormat1 = meterReadingFormat1.concat(".0");

                                } else if ((meterReadingFormat1.substring((meterReadingFormat1.indexOf(".")+1),meterReadingFormat1.length())).equals("00")) {
                                    System.out.println("innnnn2");
                                    System.out.println("0000");
                                    meterReadingFormat1=meterReadingFormat1.substring(0, (meterReadingFormat1.indexOf(".")+1));
                                    meterReadingFormat1=meterReadingFormat1.concat("0");
                                    System.out.println("FareLen::" + meterReadingFormat1.length());
                                    if (meterReadingFormat1.length() < 4) {
                                        meterReadingFormat1 = "0".concat(meterReadingFormat1);
                                    }
                                }else if ((meterReadingFormat1.substring(0, meterReadingFormat1.indexOf(".")).equals("0")) || (meterReadingFormat1.equals("0"))) {
                                    System.out.println("innnnn3");
                                    meterReadingFormat1 = "00.0";

                                } else if ((meterReadingFormat1.substring(0, meterReadingFormat1.indexOf("."))).length() > 3) {
                                    System.out.println("innnnn4");
                                    meterReadingFormat1 = "00.0";
                                    System.out.println("MR::"+meterReadingFormat1.substring(0,1));
                                } else if ((meterReadingFormat1.substring(0, meterReadingFormat1.indexOf(".")).length()) == 1) {
                                    System.out.println("innnnn5");
                                    System.out.println("" + meterReadingFormat1);
                                    meterReadingFormat1 = "0".concat(meterReadingFormat1);
                                    System.out.println("" + meterReadingFormat1);
                                } else if ((meterReadingFormat1.substring(0, 1).equals("0"))&&((meterReadingFormat1.substring(0, meterReadingFormat1.indexOf(".")).length()) == 3)) {
                                    meterReadingFormat1 = meterReadingFormat1.substring(1, meterReadingFormat1.length());
                                }
                                 System.out.println("Val:"+meterReadingFormat1);
                                 String s = meterReadingFormat1.substring(0, meterReadingFormat1.indexOf("."));
                                 String s1 = meterReadingFormat1.substring(meterReadingFormat1.indexOf(".") + 1, 4);
                                 String s2 = s + s1;
                                 System.out.println(s2.substring(0, 2));
                                 // An integer part of "00" means a reading below 1.0, or the
                                 // "00.0" produced for bad input, and either one is rejected here.
                                 if((s2.substring(0, 2)).compareTo("00")==0){
                                         AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                                                 AlertType.ERROR);
                                         alert.setTimeout(Alert.FOREVER);
                                         fareField.setText("");
                                        AlertScreen.show(display, alert, settingsForm);
                                 }else{                                

                                 int meterFormat1 = Integer.parseInt(s2);
                                 int fareFormat1;
                                 System.out.println("FARE2::"+meterFormat1);
                                 int decimalPlaces = 1;
                                 int factor =10;
                                 int offset=0;                                 
                                 fareFormat1 = meterFormat1 * factor;
                                StringBuffer sb1=new StringBuffer(new Integer(fareFormat1).toString());
                                // Because of the multiplication by 10, the digit after the '.' is
                                // always 0. For example, "12.3" gives 1230, which reads "123.0"
                                // and is shown as "122.0".
                                String strRound1 = sb1.insert( sb1.length() - (decimalPlaces + offset), '.' ).toString();
                                String tempVal6=strRound1.substring(0, strRound1.indexOf("."));
                                int roundVal=Integer.parseInt(tempVal6);
                                roundVal-=1;
                                String tempVal7=strRound1.substring(strRound1.indexOf("."),strRound1.length());
                                String val1=roundVal+tempVal7;
                                fareField.setText(val1);
                                fareText.setText(val1);
                                Display.getDisplay(this).setCurrent(fareForm);
                                 }
                              }catch(Exception e){
                                  System.out.println(""+e);
                                       AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                                            AlertType.ERROR);
                                   alert.setTimeout(Alert.FOREVER);
                           fareField.setText("");
                          AlertScreen.show(display, alert, settingsForm);
                      }
        }
         else if(cityChoice.isSelected(0) && vehicleChoice.isSelected(1)){
           try{
                    String meterReadingFormat=meterField.getText();
                    if(meterReadingFormat.equals("0")||meterReadingFormat.equals("00")){
                          AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                            AlertType.ERROR);
                           alert.setTimeout(Alert.FOREVER);
                           fareField.setText("");
                          AlertScreen.show(display, alert, settingsForm);
                    }
                     if ((meterReadingFormat.length() < 2) && (meterReadingFormat.length() > 0)) {
                                    System.out.println("innnnn6");
                                    meterReadingFormat = meterReadingFormat.concat(".0");
                                    meterReadingFormat = "0".concat(meterReadingFormat);
                                    System.out.println("" + meterReadingFormat);
                     } else if ((meterReadingFormat.length() < 3) && (meterReadingFormat.length() > 0)) {
                                System.out.println("innnnn");
                               meterReadingFormat = meterReadingFormat.concat(".0");

                    } else if ((meterReadingFormat.substring((meterReadingFormat.indexOf(".")+1),meterReadingFormat.length())).equals("00")) {
                                System.out.println("innnnn2");
                                System.out.println("0000");
                                meterReadingFormat=meterReadingFormat.substring(0, (meterReadingFormat.indexOf(".")+1));
                                meterReadingFormat=meterReadingFormat.concat("0");
                                System.out.println("Fare::" + meterReadingFormat);
                                if (meterReadingFormat.length() < 4) {
                                    meterReadingFormat = "0".concat(meterReadingFormat);
                                }
                        }else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).equals("0")) || (meterReadingFormat.equals("0"))) {
                                System.out.println("innnnn3");
                                meterReadingFormat = "00.0";

                        } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf("."))).length() > 3) {
                                System.out.println("innnnn4");
                                meterReadingFormat = "00.0";
                                System.out.println("MR::"+meterReadingFormat.substring(0,1));
                        } else if ((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).length()) == 1) {
                                System.out.println("innnnn5");
                                System.out.println("" + meterReadingFormat);
                                meterReadingFormat = "0".concat(meterReadingFormat);
                                System.out.println("" + meterReadingFormat);
                        } else if ((meterReadingFormat.substring(0, 1).equals("0"))&&((meterReadingFormat.substring(0, meterReadingFormat.indexOf(".")).length()) == 3)) {
                                meterReadingFormat = meterReadingFormat.substring(1, meterReadingFormat.length());
                                System.out.println("Value:" + meterReadingFormat);
                        }
                    
                    if(meterReadingFormat.length()==0){
                        AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                            AlertType.ERROR);
                           alert.setTimeout(Alert.FOREVER);
                           fareField.setText("");
                          AlertScreen.show(display, alert, settingsForm);
                    }else{

                    String s = meterReadingFormat.substring(0, meterReadingFormat.indexOf("."));
                    // In this branch the tenth digits run to the end of the text instead of
                    // stopping at a fixed index.
                    String s1 = meterReadingFormat.substring(meterReadingFormat.indexOf(".") + 1, meterReadingFormat.length());
                    String s2 = s + s1;
                    System.out.println("Meter::"+s2);
                    int meterFormat = Integer.parseInt(s2);
                    int decimalPlaces = 1;                    
                    int offset=0;
                    // Going through int drops the leading zero, so "01.5" becomes "015", then 15,
                    // then "1.5". Str1 therefore looks like "1.5", and only readings of 10.0 or
                    // more keep two integer digits.
                    StringBuffer sb=new StringBuffer(new Integer(meterFormat).toString());
                    String Str2 = sb.insert( sb.length() - (decimalPlaces + offset), '.' ).toString();
                    String tempVal1=Str2.substring(0, Str2.indexOf("."));
                    int val=Integer.parseInt(tempVal1);
                    String Str1=val+(Str2.substring(Str2.indexOf("."),Str2.length()));
                    System.out.println("Str1::"+Str1);
                    // Each tenth adds 1.5 to the fare, except that every sixth step adds 1.0, for
                    // example from 1.2 to 1.3 and from 1.8 to 1.9. Together, six tenths add 8.5.
                    if(Str1.compareTo("1.0")==0||Str1.compareTo("01.0")==0){
                        fareField.setText("13.0");
                        fareText.setText("13.0");
                    }
                    else if(Str1.compareTo("1.1")==0||Str1.compareTo("01.1")==0){
                        fareField.setText("14.5");
                        fareText.setText("14.5");
                    }
                    else if(Str1.compareTo("1.2")==0||Str1.compareTo("01.2")==0){
                        fareField.setText("16.0");
                        fareText.setText("16.0");
                    }
                    else if(Str1.compareTo("1.3")==0||Str1.compareTo("01.3")==0){
                        fareField.setText("17.0");
                        fareText.setText("17.0");
                    }
                    else if(Str1.compareTo("1.4")==0||Str1.compareTo("01.4")==0){
                        fareField.setText("18.5");
                        fareText.setText("18.5");
                    }
                    else if(Str1.compareTo("1.5")==0||Str1.compareTo("01.5")==0){
                        fareField.setText("20.0");
                        fareText.setText("20.0");
                    }
                    else if(Str1.compareTo("1.6")==0||Str1.compareTo("01.6")==0){
                        fareField.setText("21.5");
                        fareText.setText("21.5");
                    }
                    else if(Str1.compareTo("1.7")==0||Str1.compareTo("01.7")==0){
                        fareField.setText("23.0");
                        fareText.setText("23.0");
                    }
                    else if(Str1.compareTo("1.8")==0||Str1.compareTo("01.8")==0){
                        fareField.setText("24.5");
                        fareText.setText("24.5");
                    }
                    else if(Str1.compareTo("1.9")==0||Str1.compareTo("01.9")==0){
                        fareField.setText("25.5");
                        fareText.setText("25.5");
                    }
                    else if(Str1.compareTo("2.0")==0||Str1.compareTo("02.0")==0){
                        fareField.setText("27.0");
                        fareText.setText("27.0");
                    }
                    else if(Str1.compareTo("2.1")==0||Str1.compareTo("02.1")==0){
                        fareField.setText("28.5");
                        fareText.setText("28.5");
                    }
                    else if(Str1.compareTo("2.2")==0||Str1.compareTo("02.2")==0){
                        fareField.setText("30.0");
                        fareText.setText("30.0");
                    }
                    else if(Str1.compareTo("2.3")==0||Str1.compareTo("02.3")==0){
                        fareField.setText("31.5");
                        fareText.setText("31.5");
                    }
                    else if(Str1.compareTo("2.4")==0||Str1.compareTo("02.4")==0){
                        fareField.setText("33.0");
                        fareText.setText("33.0");
                    }
                    else if(Str1.compareTo("2.5")==0||Str1.compareTo("02.5")==0){
                        fareField.setText("34.0");
                        fareText.setText("34.0");
                    }
                    else if(Str1.compareTo("2.6")==0||Str1.compareTo("02.6")==0){
                        fareField.setText("35.5");
                        fareText.setText("35.5");
                    }
                    else if(Str1.compareTo("2.7")==0||Str1.compareTo("02.7")==0){
                        fareField.setText("37.0");
                        fareText.setText("37.0");
                    }
                    else if(Str1.compareTo("2.8")==0||Str1.compareTo("02.8")==0){
                        fareField.setText("38.5");
                        fareText.setText("38.5");
                    }
                    else if(Str1.compareTo("2.9")==0||Str1.compareTo("02.9")==0){
                        fareField.setText("40.0");
                        fareText.setText("40.0");
                    }
                    else if(Str1.compareTo("3.0")==0||Str1.compareTo("03.0")==0){
                        fareField.setText("41.5");
                        fareText.setText("41.5");
                    }
                    else if(Str1.compareTo("3.1")==0||Str1.compareTo("03.1")==0){
                        fareField.setText("42.5");
                        fareText.setText("42.5");
                    }
                    else if(Str1.compareTo("3.2")==0||Str1.compareTo("03.2")==0){
                        fareField.setText("44.0");
                        fareText.setText("44.0");
                    }
                    else if(Str1.compareTo("3.3")==0||Str1.compareTo("03.3")==0){
                        fareField.setText("45.5");
                        fareText.setText("45.5");
                    }
                    else if(Str1.compareTo("3.4")==0||Str1.compareTo("03.4")==0){
                        fareField.setText("47.0");
                        fareText.setText("47.0");
                    }
                    else if(Str1.compareTo("3.5")==0||Str1.compareTo("03.5")==0){
                        fareField.setText("48.5");
                        fareText.setText("48.5");
                    }
                    else if(Str1.compareTo("3.6")==0||Str1.compareTo("03.6")==0){
                        fareField.setText("50.0");
                        fareText.setText("50.0");
                    }
                    else if(Str1.compareTo("3.7")==0||Str1.compareTo("03.7")==0){
                        fareField.setText("51.0");
                        fareText.setText("51.0");
                    }
                    else if(Str1.compareTo("3.8")==0||Str1.compareTo("03.8")==0){
                        fareField.setText("52.5");
                        fareText.setText("52.5");
                    }
                    else if(Str1.compareTo("3.9")==0||Str1.compareTo("03.9")==0){
                        fareField.setText("54.0");
                        fareText.setText("54.0");
                    }
                    else if(Str1.compareTo("4.0")==0||Str1.compareTo("04.0")==0){
                        fareField.setText("55.5");
                        fareText.setText("55.5");
                    }
                    else if(Str1.compareTo("4.1")==0||Str1.compareTo("04.1")==0){
                        fareField.setText("57.0");
                        fareText.setText("57.0");
                    }
                    else if(Str1.compareTo("4.2")==0||Str1.compareTo("04.2")==0){
                        fareField.setText("58.5");
                        fareText.setText("58.5");
                    }
                    else if(Str1.compareTo("4.3")==0||Str1.compareTo("04.3")==0){
                        fareField.setText("59.5");
                        fareText.setText("59.5");
                    }
                    else if(Str1.compareTo("4.4")==0||Str1.compareTo("04.4")==0){
                        fareField.setText("61.0");
                        fareText.setText("61.0");
                    }
                    else if(Str1.compareTo("4.5")==0||Str1.compareTo("04.5")==0){
                        fareField.setText("62.5");
                        fareText.setText("62.5");
                    }
                    else if(Str1.compareTo("4.6")==0||Str1.compareTo("04.6")==0){
                        fareField.setText("64.0");
                        fareText.setText("64.0");
                    }
                    else if(Str1.compareTo("4.7")==0||Str1.compareTo("04.7")==0){
                        fareField.setText("65.5");
                        fareText.setText("65.5");
                    }
                    else if(Str1.compareTo("4.8")==0||Str1.compareTo("04.8")==0){
                        fareField.setText("67.0");
                        fareText.setText("67.0");
                    }
                    else if(Str1.compareTo("4.9")==0||Str1.compareTo("04.9")==0){
                        fareField.setText("68.0");
                        fareText.setText("68.0");
                    }
                    else if(Str1.compareTo("5.0")==0||Str1.compareTo("05.0")==0){
                        fareField.setText("69.5");
                        fareText.setText("69.5");
                    }
                    else if(Str1.compareTo("5.1")==0||Str1.compareTo("05.1")==0){
                        fareField.setText("71.0");
                        fareText.setText("71.0");
                    }
                    else if(Str1.compareTo("5.2")==0||Str1.compareTo("05.2")==0){
                        fareField.setText("72.5");
                        fareText.setText("72.5");
                    }
                    else if(Str1.compareTo("5.3")==0||Str1.compareTo("05.3")==0){
                        fareField.setText("74.0");
                        fareText.setText("74.0");
                    }
                    else if(Str1.compareTo("5.4")==0||Str1.compareTo("05.4")==0){
                        fareField.setText("75.5");
                        fareText.setText("75.5");
                    }
                    else if(Str1.compareTo("5.5")==0||Str1.compareTo("05.5")==0){
                        fareField.setText("76.5");
                        fareText.setText("76.5");
                    }
                     else if(Str1.compareTo("5.6")==0||Str1.compareTo("05.6")==0){
                        fareField.setText("78.0");
                        fareText.setText("78.0");
                    }
                    else if(Str1.compareTo("5.7")==0||Str1.compareTo("05.7")==0){
                        fareField.setText("79.5");
                        fareText.setText("79.5");
                    }
                    else if(Str1.compareTo("5.8")==0||Str1.compareTo("05.8")==0){
                        fareField.setText("81.0");
                        fareText.setText("81.0");
                    }
                    else if(Str1.compareTo("5.9")==0||Str1.compareTo("05.9")==0){
                        fareField.setText("82.5");
                        fareText.setText("82.5");
                    }
                    else if(Str1.compareTo("6.0")==0||Str1.compareTo("06.0")==0){
                        fareField.setText("84.0");
                        fareText.setText("84.0");
                    }
                    else if(Str1.compareTo("6.1")==0||Str1.compareTo("06.1")==0){
                        fareField.setText("85.0");
                        fareText.setText("85.0");
                    }
                    else if(Str1.compareTo("6.2")==0||Str1.compareTo("06.2")==0){
                        fareField.setText("86.5");
                        fareText.setText("86.5");
                    }
                    else if(Str1.compareTo("6.3")==0||Str1.compareTo("06.3")==0){
                        fareField.setText("88.0");
                        fareText.setText("88.0");
                    }
                    else if(Str1.compareTo("6.4")==0||Str1.compareTo("06.4")==0){
                        fareField.setText("89.5");
                        fareText.setText("89.5");
                    }
                    else if(Str1.compareTo("6.5")==0||Str1.compareTo("06.5")==0){
                        fareField.setText("91.0");
                        fareText.setText("91.0");
                    }
                    else if(Str1.compareTo("6.6")==0||Str1.compareTo("06.6")==0){
                        fareField.setText("92.5");
                        fareText.setText("92.5");
                    }
                    else if(Str1.compareTo("6.7")==0||Str1.compareTo("06.7")==0){
                        fareField.setText("93.5");
                        fareText.setText("93.5");
                    }
                    else if(Str1.compareTo("6.8")==0||Str1.compareTo("06.8")==0){
                        fareField.setText("95.0");
                        fareText.setText("95.0");
                    }
                    else if(Str1.compareTo("6.9")==0||Str1.compareTo("06.9")==0){
                        fareField.setText("96.5");
                        fareText.setText("96.5");
                    }
                    else if(Str1.compareTo("7.0")==0||Str1.compareTo("07.0")==0){
                        fareField.setText("98.0");
                        fareText.setText("98.0");
                    }
                    else if(Str1.compareTo("7.1")==0||Str1.compareTo("07.1")==0){
                        fareField.setText("99.5");
                        fareText.setText("99.5");
                    }
                    else if(Str1.compareTo("7.2")==0||Str1.compareTo("07.2")==0){
                        fareField.setText("101.0");
                        fareText.setText("101.0");
                    }
                    else if(Str1.compareTo("7.3")==0||Str1.compareTo("07.3")==0){
                        fareField.setText("102.0");
                        fareText.setText("102.0");
                    }
                    else if(Str1.compareTo("7.4")==0||Str1.compareTo("07.4")==0){
                        fareField.setText("103.5");
                        fareText.setText("103.5");
                    }
                    else if(Str1.compareTo("7.5")==0||Str1.compareTo("07.5")==0){
                        fareField.setText("105.0");
                        fareText.setText("105.0");
                    }
                     else if(Str1.compareTo("7.6")==0||Str1.compareTo("07.6")==0){
                        fareField.setText("106.5");
                        fareText.setText("106.5");
                    }
                    else if(Str1.compareTo("7.7")==0||Str1.compareTo("07.7")==0){
                        fareField.setText("108.0");
                        fareText.setText("108.0");
                    }
                    else if(Str1.compareTo("7.8")==0||Str1.compareTo("07.8")==0){
                        fareField.setText("109.5");
                        fareText.setText("109.5");
                    }
                    else if(Str1.compareTo("7.9")==0||Str1.compareTo("07.9")==0){
                        fareField.setText("110.5");
                        fareText.setText("110.5");
                    }
                    else if(Str1.compareTo("8.0")==0||Str1.compareTo("08.0")==0){
                        fareField.setText("112.0");
                        fareText.setText("112.0");
                    }
                    else if(Str1.compareTo("8.1")==0||Str1.compareTo("08.1")==0){
                        fareField.setText("113.5");
                        fareText.setText("113.5");
                    }
                    else if(Str1.compareTo("8.2")==0||Str1.compareTo("08.2")==0){
                        fareField.setText("115.0");
                        fareText.setText("115.0");
                    }
                    else if(Str1.compareTo("8.3")==0||Str1.compareTo("08.3")==0){
                        fareField.setText("116.5");
                        fareText.setText("116.5");
                    }
                    else if(Str1.compareTo("8.4")==0||Str1.compareTo("08.4")==0){
                        fareField.setText("118.0");
                        fareText.setText("118.0");
                    }
                    else if(Str1.compareTo("8.5")==0||Str1.compareTo("08.5")==0){
                        fareField.setText("119.0");
                        fareText.setText("119.0");
                    }
                    else if(Str1.compareTo("8.6")==0||Str1.compareTo("08.6")==0){
                        fareField.setText("120.5");
                        fareText.setText("120.5");
                    }
                    else if(Str1.compareTo("8.7")==0||Str1.compareTo("08.7")==0){
                        fareField.setText("122.0");
                        fareText.setText("122.0");
                    }
                    else if(Str1.compareTo("8.8")==0||Str1.compareTo("08.8")==0){
                        fareField.setText("123.5");
                        fareText.setText("123.5");
                    }
                    else if(Str1.compareTo("8.9")==0||Str1.compareTo("08.9")==0){
                        fareField.setText("125.0");
                        fareText.setText("125.0");
                    }
                    else if(Str1.compareTo("9.0")==0||Str1.compareTo("09.0")==0){
                        fareField.setText("126.5");
                        fareText.setText("126.5");
                    }
                    else if(Str1.compareTo("9.1")==0||Str1.compareTo("09.1")==0){
                        fareField.setText("127.5");
                        fareText.setText("127.5");
                    }
                    else if(Str1.compareTo("9.2")==0||Str1.compareTo("09.2")==0){
                        fareField.setText("129.0");
                        fareText.setText("129.0");
                    }
                    else if(Str1.compareTo("9.3")==0||Str1.compareTo("09.3")==0){
                        fareField.setText("130.5");
                        fareText.setText("130.5");
                    }
                    else if(Str1.compareTo("9.4")==0||Str1.compareTo("09.4")==0){
                        fareField.setText("132.0");
                        fareText.setText("132.0");
                    }
                    else if(Str1.compareTo("9.5")==0||Str1.compareTo("09.5")==0){
                        fareField.setText("133.5");
                        fareText.setText("133.5");
                    }
                    else if(Str1.compareTo("9.6")==0||Str1.compareTo("09.6")==0){
                        fareField.setText("135.0");
                        fareText.setText("135.0");
                    }
                    else if(Str1.compareTo("9.7")==0||Str1.compareTo("09.7")==0){
                        fareField.setText("136.0");
                        fareText.setText("136.0");
                    }
                    else if(Str1.compareTo("9.8")==0||Str1.compareTo("09.8")==0){
                        fareField.setText("137.5");
                        fareText.setText("137.5");
                    }
                    else if(Str1.compareTo("9.9")==0||Str1.compareTo("09.9")==0){
                        fareField.setText("139.0");
                        fareText.setText("139.0");
                    }
                    else if(Str1.compareTo("10.0")==0||Str1.compareTo("010.0")==0){
                        fareField.setText("140.5");
                        fareText.setText("140.5");
                    }else{
                        AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                            AlertType.ERROR);
                        alert.setTimeout(Alert.FOREVER);
                        fareField.setText("");
                        AlertScreen.show(display, alert, settingsForm);
                    }
                 }
           }catch(Exception e){
               AlertScreen alert = new AlertScreen("", "Invalid Meter reading", null,
                        AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                fareField.setText("");
               AlertScreen.show(display, alert, settingsForm);
           }
            }
    }

    }

    /**
     * Nothing is released here. exit, quit and the Exit command call this just before
     * notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * All state is kept while paused. The firstRun check in startApp avoids rebuilding the forms
     * on resume.
     */
    public void pauseApp() {
    }

    // Registration request over SMS
    private void requestRegistration() {
        final String mobile = "+915550100000";
        if (!isValidPhone(mobile)) {
            smsAlert.setString("Invalid phone number");
            AlertScreen.show(display, smsAlert, registerForm);
            return;
        }

        String smsDestination = "sms://" + mobile;

        smsSender.checkLicense(smsDestination);
    }

    // Validate the given text for whitespaces and non-digit
    // characters
    static private boolean isValidPhone(String text) {
        // An optional leading '+' is allowed, followed only by digits. Empty text is rejected, and
        // "+" alone passes because the loop then has nothing to check.
        char[] digits = text.toCharArray();
        if (digits.length == 0) {
            return false;
        }
        int i = 0;
        // Only a '+' in the first position is skipped. A '+' anywhere else fails the digit test.
        if (digits[0] == '+') {
            i = 1;
        }
        for (; i < digits.length; ++i) {
            if (!Character.isDigit(digits[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is the static entry SirenTask uses, since it runs on the Timer thread and holds only
     * the MenuMidlet reference.
     */
    public static void startSirenPlayer(MenuMidlet midlet) {
        midlet.startPlayer();
    }

    // Helper classes

    private class AboutCanvas extends Canvas implements CommandListener {

        private int lineHeight;
        private Command aboutBackCommand;
        public Image logoImage;
        private int offset = 0;

        /**
         * The canvas shows itself as soon as it is constructed. Its Back command returns to
         * settingsForm.
         */
        private AboutCanvas() {
            aboutBackCommand = new Command("Back", Command.OK, 1);
            this.addCommand(aboutBackCommand);
            this.setCommandListener(this);
            // Line spacing follows the default font, so lineY places each line one font height
            // below the one before.
            lineHeight = Font.getDefaultFont().getHeight();
            display.setCurrent(this);
        }

        public void paint(Graphics g) {
            int w = getWidth();
            int h = getHeight();
            int hw = w / 2;
            g.setColor(255, 255, 150);
            g.fillRect(0, 0, w, h);
            g.setColor(0, 0, 0);
            // The logo is loaded on the first paint and then cached. If loading fails, this paint
            // shows a message and stops, and the next paint tries again.
            if (logoImage == null) {
                try {
                    logoImage = Image.createImage("/logo.png");
                } catch (IOException ex) {
                    g.setColor(0xFFFFFF);
                    g.drawString("Failed to load image!", 0, 0, Graphics.TOP
                            | Graphics.LEFT);
                    return;
                }
            }
            g.drawImage(logoImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawString("Riksha Fare", hw, lineY(7), Graphics.TOP | Graphics.HCENTER);
            g.drawString("Version 1.0", hw, lineY(8), Graphics.TOP | Graphics.HCENTER);
            g.drawString("by", hw, lineY(9), Graphics.TOP | Graphics.HCENTER);
            g.drawString("www.faremaker.example", hw, lineY(10), Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xff0000);
        }

        public int lineY(int line) {
            return 5 + lineHeight * line;
        }

        public void commandAction(Command c, Displayable d) {
            if (c == aboutBackCommand) {
                display.setCurrent(settingsForm);
            }
        }
    }

    /**
     * This canvas runs the siren. Pressing '*' plays "/siren.wav" and '#' plays "/powercall.wav".
     * Whichever starts first blocks the other key through the two flags until Stop resets them.
     * Stop and Back stop the player and cancel the timer.
     */
    class SirenCanvas extends Canvas implements CommandListener {

        private MenuMidlet host;
        /**
         * If ambulanceReady is false, the '*' sound is active and '#' is ignored. If policeReady
         * is false, the reverse holds.
         */
        public boolean policeReady = true, ambulanceReady = true;
        private Image dangerImage = null;

        public SirenCanvas(MenuMidlet host) {
            this.host = host;
            String imgPath = "/danger.png";
            dangerImage = null;
            try {
                dangerImage = Image.createImage(imgPath);
            } catch (Exception e) {
                AlertScreen alert = new AlertScreen("Failure",
                        "Can't open image file.",
                        null, null);
                alert.setTimeout(Alert.FOREVER);
                display.setCurrent(alert);
            }
            // These assignments write the outer fields, but only stopCommand and backToFareCommand
            // are added to this canvas.
            exitSirenCommand = new Command("Exit", Command.EXIT, 1);
            stopCommand = new Command("Stop", Command.OK, 1);
            this.addCommand(stopCommand);
            this.addCommand(backToFareCommand);           
            this.setCommandListener(this);
        }

        public void paint(Graphics g) {
            g.setColor(255, 255, 150);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(dangerImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        }

        public void keyPressed(int keyCode) {
            if (keyCode == KEY_STAR) {
                if (policeReady) {
                    ambulanceReady = false;
                    // The timer and player of an earlier press are released before new ones
                    // replace them.
                    if (sirenTimer != null) {
                        sirenTimer.cancel();
                        sirenPlayer.close();
                    }
                    try {
                        sirenStream = getClass().getResourceAsStream("/siren.wav");
                        // If loading fails, the error is printed and no timer is started.
                        sirenPlayer = Manager.createPlayer(sirenStream, "audio/x-wav");
                    } catch (Exception ex) {
                        System.out.println("" + ex);
                        return;
                    }
                    sirenTimer = new Timer();
                    sirenTask = new SirenTask(MenuMidlet.this);
                    // The first start comes after 1000 ms and then one comes every 1000 ms, each
                    // through SirenTask and startSirenPlayer.
                    sirenTimer.schedule(sirenTask, 1000, 1000);
                    // Display.setCurrent(null) asks the device to move the MIDlet to the
                    // background, while the Timer thread keeps running.
                    display.setCurrent(null);
                }
                System.out.println("" + keyCode);
            }
            if (keyCode == KEY_POUND) {
                if (ambulanceReady) {
                    policeReady = false;
                    if (sirenTimer != null) {
                        sirenTimer.cancel();
                        sirenPlayer.close();
                    }
                    try {
                        sirenStream = getClass().getResourceAsStream("/powercall.wav");
                        sirenPlayer = Manager.createPlayer(sirenStream, "audio/x-wav");
                    } catch (Exception ex) {
                        System.out.println("" + ex);
                        return;
                    }
                    sirenTimer = new Timer();
                    sirenTask = new SirenTask(MenuMidlet.this);
                    sirenTimer.schedule(sirenTask, 1000, 1000);
                    display.setCurrent(null);
                }
            }

        }

        public void commandAction(Command c, Displayable d) {
            if (c == exitSirenCommand) {
                host.quit();
            } else if (c == stopCommand) {
                // After these checks both flags are true, so '*' and '#' work again.
                if (!ambulanceReady) {
                    policeReady = true;
                    ambulanceReady = true;
                }
                if (!policeReady) {
                    ambulanceReady = true;
                    policeReady = true;
                }
                // Exceptions are ignored so that Stop and Back also work before any siren has
                // started, while the player or timer is still null.
                try {
                    sirenTimer.cancel();
                    sirenPlayer.stop();
                } catch (Exception ex) {
                }
            } else if (c == aboutCommand) {
                new AboutCanvas();
            } else if (c == backToFareCommand) {
                try {
                    sirenTimer.cancel();
                    sirenPlayer.stop();
                } catch (Exception ex) {
                }
                display.setCurrent(fareForm);
            } else if (c == backFromAboutCommand) {
                // This uses the same deletion order as the form's About handler, with the higher
                // index deleted first.
                aboutForm.deleteItem(versionIndex);
                if (logoIndex >= 0) {
                    aboutForm.deleteItem(logoIndex);
                }
                display.setCurrent(sirenScreen);
            } else if (c == helpCommand) {
                String helpText = "-: About Siren :-\n    Siren is a smart software from which user can sounds an alert in a immergency,like Police siren and Ambulance siren using single key press.\n \n" +
                        "How to use? \n" +
                        "Just follow the steps given below.\n" +
                        " First open your application.Press '*' key for Police siren and Press '#'key for Ambulance siren.To stop the siren go to Option menu press 'Stop' option.\n " +
                        "How to Register Application?\n  " +
                        "After downloading the jar file  Install the application.Lauch the application. You will get a screen with 'Send' and 'Exit' button. " +
                        "Press 'Send' button which ask confirmation to Send SMS.After confirmation you will be reverted back with a Registration Code which you  have to enter in Registration Key box,  then press Reigister Button.  " +
                        "Please note that this Code is  case sensitive. ";

                // The Back command on this form, sirenBackCommand, returns to sirenScreen, because
                // this canvas is the form's listener.
                FormScreen helpForm = new FormScreen("Help");

                helpForm.appendText(helpText);
                helpForm.removeCommand(sirenBackCommand);
                helpForm.addCommand(sirenBackCommand);
                helpForm.setCommandListener(this);
                display.setCurrent(helpForm);
            } else if (c == sirenBackCommand) {
                display.setCurrent(sirenScreen);
            }
        }
    }
}
