package unnamed;

/**
 * Keeps running count, mean, min, max and variance of a series of numbers.
 * Mean, min and max are NaN until at least one value has been added;
 * variance and standard deviation are NaN until at least two values have been added.
 */

public class RunningStatistics {
         private int count = 0;
         private double mean = 0;
         private double min = 0;
         private double max = 0; 
         private double sumSquaredDiffs = 0;//not the same as a variance yet
         
         
         /*
          * Incremental (Welford) update: M(k) = M(k-1) + (x(k) - M(k-1)) / k,
          * and the sum of squared differences grows by delta * delta * (k - 1) / k.
          */
         public void add (double x) {
 
              if (++count == 1){
                  min = x;
                  max = x;
              } else {
                  min=Math.min(min, x);
                  max =Math.max(max, x);
              }
              double oldmean = mean;
              double delta = x - oldmean;
              mean = oldmean + delta/count;
              sumSquaredDiffs += delta*delta*(count-1)/count;// not the same as a variance yet
         }
         public double getStdDev(){
             return Math.sqrt(getVariance());
         }
         public int getCount(){
             return count;
         }
         public double getVariance(){
             if (count < 2){
                 return Double.NaN;
             }
             return (sumSquaredDiffs)/(count-1);
         }
         public double getMean(){
             if (count < 1){
                 return Double.NaN;
             }
             return mean;
         }
         public double getMax(){
             if (count < 1){
                 return Double.NaN;
             }
            return max;
         }
         public double getMin(){
             if (count < 1){
                 return Double.NaN;
             }
             return min;
         }
         
}
