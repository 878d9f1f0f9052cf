/*
 * Parses a text OBJ-style mesh into a Model. 'v' lines give positions, 'f' lines give triangles
 * (only the first three corners are read), and a 'c' line sets the colour for the faces that
 * follow; other line types are ignored. Each face corner becomes an output vertex keyed by source
 * position, normal and colour, and is reused when an equal key was already emitted. The faces list
 * records each corner as {source vertex index, output index}, and the second entries become the
 * index buffer passed to create.
 */
package xaero.rotatenjump.game.graphics.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class ObjFileModel extends Model {

    public ObjFileModel(InputStream inputStream){
        ArrayList<int[]> faces = new ArrayList<>();
        ArrayList<float[]> vertices = new ArrayList<>();
        ArrayList<float[]> vertexNormals = new ArrayList<>();
        ArrayList<float[]> outputVertices = new ArrayList<>();
        ArrayList<float[]> outputNormals = new ArrayList<>();
        ArrayList<float[]> outputColours = new ArrayList<>();
        // Faces before any 'c' line are opaque white.
        float[] currentColour = new float[]{1, 1, 1, 1};
        BufferedReader objFileReader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            while (true) {
                String line = objFileReader.readLine();
                if (line == null) {
                    break;
                }
                // Splits on single spaces, so an empty line gives an empty first token that
                // matches no branch.
                String[] parts = line.split(" ");
                if (parts.length == 0) {
                    continue;
                }
                if (parts[0].equals("v")) {
                    vertices.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
                } else if(parts[0].equals("c")){
                    // A fresh array is needed because emitted vertices keep a reference to the old
                    // one. For example, 'c 1 0 0' gives {1, 0, 0, 1}.
                    currentColour = new float[]{1f, 1f, 1f, 1f};//default to white
                    //the colour array doesn't have to be 4 elements long in the .obj file. The rest of the elements will remain the default value if not specified.
                    for(int i = 0; i < currentColour.length; i++){
                        if(i + 1 < parts.length) {
                            currentColour[i] = Float.parseFloat(parts[i + 1]);
                        }
                    }
                } else if (parts[0].equals("f")) {
                    int[][] face = new int[3][3];
                    for (int i = 0; i < 3; i++) {
                        // Corner tokens are v/vt/vn: '1//3' splits into {'1', '', '3'}, which
                        // gives position 0 and normal 2 after the 1-based shift, with the empty
                        // slot left at 0.
                        String[] faceParts = parts[i + 1].split("/");
                        for (int j = 0; j < faceParts.length; j++) {
                            if(faceParts[j].isEmpty()){
                                continue;
                            }
                            face[i][j] = Integer.parseInt(faceParts[j]) - 1;
                        }
                    }
                    float[] calculatedNormal = null;//null = use the normals from the file
                    // With no file normals, the face gets one computed flat normal shared by its
                    // three corners.
                    if(vertexNormals.isEmpty()) {
                        calculatedNormal = calculateNormal(face, vertices);
                    }
                    for (int i = 0; i < 3; i++) {
                        //find if this vertex with this normal and colour is already in the list
                        int vertexIndex = face[i][0];
                        int normalIndex = face[i][2];
                        float[] currentColourForReference = currentColour;
                        int foundIndex = getIndexForCalculatedNormalAndColour(vertexIndex, calculatedNormal,
                                currentColour, outputNormals, outputColours, faces);
                        if(foundIndex == -1) {
                            foundIndex = outputVertices.size();
                            //the vertex is stored along its own index
                            outputVertices.add(vertices.get(vertexIndex));
                            //store normal here if it wasn't calculated
                            if (calculatedNormal == null) {
                                outputNormals.add(vertexNormals.get(normalIndex));
                            } else {
                                outputNormals.add(calculatedNormal);
                            }
                            outputColours.add(currentColourForReference);
                        }
                        // Added even when the vertex is reused, so later lookups see this entry
                        // and the index buffer gets one entry per corner.
                        faces.add(new int[]{vertexIndex, foundIndex});
                    }
                }
            }
        }catch (IOException ex){
            // A read error is only printed, and the model is built from the lines parsed before
            // it.
            ex.printStackTrace();
        }
        // UV and textured slots stay 0 in every output vertex.
        float[] outputArrayVertices = new float[outputVertices.size() * VERTEX_SIZE];
        int[] outputArrayFaces = new int[faces.size()];
        for(int i = 0; i < outputVertices.size(); i++){
            int startIndex = i * VERTEX_SIZE;
            System.arraycopy(outputVertices.get(i), 0, outputArrayVertices, startIndex, POSITION_SIZE);
            System.arraycopy(outputNormals.get(i), 0, outputArrayVertices, startIndex + POSITION_SIZE + UV_SIZE, NORMAL_SIZE);
            System.arraycopy(outputColours.get(i), 0, outputArrayVertices, startIndex + POSITION_SIZE + UV_SIZE + NORMAL_SIZE, COLOUR_SIZE);
        }
        for(int i = 0; i < faces.size(); i++){
            outputArrayFaces[i] = faces.get(i)[1];
        }
        this.create(outputArrayVertices, outputArrayFaces);
    }

    /**
     * Scans every corner recorded so far, so parsing grows quadratically with corner count. A null
     * normal matches any stored normal. Two same-coloured triangles that share an edge give 4
     * output vertices and 6 indices, while a cube corner touched by three differently facing faces
     * gives three copies.
     */
    private int getIndexForCalculatedNormalAndColour(int vertexIndex, float[] normal, float[] colour, ArrayList<float[]> normals, ArrayList<float[]> colours, ArrayList<int[]> faces){
        for(int i = 0; i < faces.size(); i++){
            int[] face = faces.get(i);
            if(face[0] == vertexIndex){
                if(normal == null || Arrays.equals(normal, normals.get(face[1]))){
                    float[] currentIndexColour = colours.get(face[1]);
                    if(Arrays.equals(colour, currentIndexColour)){
                        return face[1];
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The flat normal is (v2 − v1) × (v3 − v1). For (0,0,0), (1,0,0), (0,1,0) this gives (0, 0,
     * 1), so counter-clockwise corners face +z.
     */
    private float[] calculateNormal(int[][] face, ArrayList<float[]> vertices) {
        // Calculate two vectors from the three points
        float[] vector1 = vertices.get(face[0][0]);
        float[] vector2 = vertices.get(face[1][0]);
        float[] vector3 = vertices.get(face[2][0]);
        float[] checkNormalVector1 = new float[]{vector2[0] - vector1[0], vector2[1] - vector1[1], vector2[2] - vector1[2]};
        float[] checkNormalVector2 = new float[]{vector3[0] - vector1[0], vector3[1] - vector1[1], vector3[2] - vector1[2]};
        // Take the cross product of the two vectors to get the normal vector
        float[] normal = new float[3];
        normal[0] = checkNormalVector1[1] * checkNormalVector2[2] - checkNormalVector1[2] * checkNormalVector2[1];
        normal[1] = checkNormalVector1[2] * checkNormalVector2[0] - checkNormalVector1[0] * checkNormalVector2[2];
        normal[2] = checkNormalVector1[0] * checkNormalVector2[1] - checkNormalVector1[1] * checkNormalVector2[0];

        // Normalize the normal vector
        float normalizeTo = (float)Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]);
        for(int i = 0; i < normal.length; i++){
            normal[i] /= normalizeTo;
            // Rounding to four decimals lets Arrays.equals match the normals of coplanar faces
            // despite float noise.
            normal[i] = Math.round(normal[i] * 10000) / 10000f;//get rid of floating point inaccuracy
        }
        return normal;
    }

}
