/*
 * Downloads a CSV of vehicles from the motoryamaha.vehicle.url system property, URL_VEHICLE by
 * default, on a background thread, turns each six-field row
 * into a Vehicle, and hands the list to the main screen. getVehicleList starts a fresh
 * GetVehicleTask. Its doInBackground reads and parses off the UI thread, and onPostExecute then
 * sends "MainMediator.ShowVehicleList" on the UI thread. Every failure is reported as a
 * "LogCommand" notification rather than thrown to the caller.
 */
package com.velbedex.motoryamaha.model.proxy;

import android.os.AsyncTask;

import au.com.bytecode.opencsv.CSVReader;

import com.velbedex.motoryamaha.ApplicationFacade;
import com.velbedex.motoryamaha.model.domain.log.LogFactory;
import com.velbedex.motoryamaha.model.domain.vehicle.Vehicle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;

public class VehicleData implements IVehicleData {

    public static final String URL_VEHICLE = "https://data.example/vehicles/motoryamaha.csv";

    public static final String NAME = "VehicleData";

    private GetVehicleTask getVehicleTask;
    public String dataHTML = "";

    public class GetVehicleTask extends AsyncTask<String, Integer, ArrayList<Vehicle>> {

        /**
         * Filled row by row in doInBackground; because it is a field, rows parsed before an
         * exception are still returned.
         */
        private ArrayList<Vehicle> resultList = new ArrayList<Vehicle>();

        protected ArrayList<Vehicle> doInBackground(String... param) {

            CSVReader reader = null;
            try {

                Integer idVehicle = 0;
                String make = "";
                String model = "";
                String description = "";
                BigDecimal price = new BigDecimal(0);
                String image = "";

                URL stockURL = new URL(System.getProperty("motoryamaha.vehicle.url", URL_VEHICLE));
                BufferedReader in = new BufferedReader(new InputStreamReader(stockURL.openStream()));

                reader = new CSVReader(in);
                String[] nextLine;

                while ((nextLine = reader.readNext()) != null) {

                    // Rows with any other field count are skipped silently. Example:
                    // "7,Make,Model,Text,15000000,a.png" becomes Vehicle(7, "Make", "Model",
                    // "Text", 15000000, "a.png"). A non-integer id or a non-numeric price throws
                    // and ends the whole read, keeping only the earlier rows.
                    if (nextLine != null && nextLine.length == 6) {

                        idVehicle = Integer.parseInt(nextLine[0]);
                        make = nextLine[1];
                        model = nextLine[2];
                        description = nextLine[3];
                        price = new BigDecimal(nextLine[4]);
                        image = nextLine[5];

                        resultList.add(new Vehicle(idVehicle, make, model, description, price, image));
                    }
                }


            } catch (Exception e) {
                ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get data vehicle data", e));
            } finally {
                // Closing the reader releases the network stream too, also after a bad row.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e) {
                    ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't close vehicle data", e));
                }
            }

            return resultList;

        }

        /**
         * Runs on the UI thread with whatever list doInBackground returned, which may be empty
         * after a download failure.
         */
        protected void onPostExecute(ArrayList<Vehicle> resultList) {

            try {
                ApplicationFacade.getInstance().sendNotification("MainMediator.ShowVehicleList", resultList);
            } catch (Exception e) {
                ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't show vehicle data", e));
            }
        }
    }

    @Override
    public void getVehicleList() {

        try {

            // An AsyncTask instance can execute only once, so each request builds a new task;
            // doInBackground never reads the "" argument.
            getVehicleTask = new GetVehicleTask();
            getVehicleTask.execute("");

        } catch (Exception e) {
            ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get vehicle list", e));
        }
    }

}
